/*
 * Pairs a message type byte with an in-memory stream: the two-argument constructor reads a
 * received payload, the one-argument constructor collects written data for toByteArray, and the
 * no-argument constructor sets up neither.
 */
package app.taldanex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StreamHolder{
    /**
     * Null unless the one-argument writing constructor was used.
     */
    public final DataOutputStream getOutput(){
      return output;     
    }
    
    /**
     * Only the input side is set, so getOutput and toByteArray are unusable on this instance.
     */
    public StreamHolder(byte msgtype, byte[] b){
      this.value = msgtype;
      byteInput = new ByteArrayInputStream(b);
      input = new DataInputStream(byteInput);
      // hand the received message type and payload on
      app.MessageMonitor.onRead(msgtype, b);
    }

    public StreamHolder(byte msgtype){
      this.value = msgtype;
      byteOutput = new ByteArrayOutputStream();
      output = new DataOutputStream(byteOutput);
    }

    /**
     * The null checks let this run on any instance; an IOException while closing the input returns
     * early and skips closing the output.
     */
    public final void closeStreams(){
        try{
           if(input != null){
             input.close();
           }
           if(output != null){
             output.close();
           }
        }catch(IOException ex){
          return;
        }
    }

    /**
     * Throws NullPointerException unless the writing constructor was used.
     */
    public final byte[] toByteArray(){
      return byteOutput.toByteArray();
    }
    
    public final DataInputStream getInput(){
      return input;
    }

    public StreamHolder(){

    }

    public byte value;
    private ByteArrayInputStream byteInput = null;
    private ByteArrayOutputStream byteOutput = null;
    private DataOutputStream output = null;
    private DataInputStream input = null;
}
