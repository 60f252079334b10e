package app.taldanex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import app.MessageRecorder;

public final class ByteMessage
{
	public byte type; //type of the message
	private ByteArrayInputStream byteIn = null; 
	private ByteArrayOutputStream byteOut = null;
	private DataOutputStream dataOut = null;
	private DataInputStream dataIn = null;

	/**
	 * Null unless built with ByteMessage(byte, byte[]).
	 */
	public final DataInputStream getDataIn()
	{
		return dataIn;
	}

	public final DataOutputStream getDataOut()
	{
		return dataOut;
	}

	/**
	 * Either stream may be null depending on the constructor; close errors are ignored.
	 */
	public final void close()
	{
		try
		{
			if(dataIn != null)
				dataIn.close();
			if(dataOut != null)
				dataOut.close();
		}
		catch(IOException e)
		{}
		return;
	}

	/**
	 * Only valid after ByteMessage(byte), since other constructors leave byteOut null. Returns
	 * just the bytes written through getDataOut, without the type byte.
	 */
	public final byte[] toByteArray()
	{
		return this.byteOut.toByteArray();
	}

	public ByteMessage()
	{
		byteIn = null;
		dataIn = null;
	}

	/*
	 * Protocol to send : FirstByte identify the type of the message,
	 * after this, write the instances variables following the first
	 * This is the constructor to be called when SENDING bytearray
	 * through the conn (unic)
	 */
	public ByteMessage(byte type)
	{
		byteIn = null;
		dataIn = null;
		this.type = type;
		byteOut = new ByteArrayOutputStream();
		dataOut = new DataOutputStream(byteOut);
	}

	/* Protocol: get the first byte, which identify the type of
	* the message, and interpret the rest, which will be data packet
	* This is the constructor to be called when RECEIVING bytearray
	* through the conn (unic)
	*/
	public ByteMessage(byte type, byte[] data)
	{
		byteIn = null;
		dataIn = null;
		this.type = type;
		// Reading starts at data[0]; the type comes separately as the argument.
		byteIn = new ByteArrayInputStream(data);
		dataIn = new DataInputStream(byteIn);
		// hand the received message to the recorder
		MessageRecorder.record(type, data);
	}
}
