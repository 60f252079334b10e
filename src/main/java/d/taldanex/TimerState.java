package d.taldanex;

import javax.microedition.lcdui.Image;

public final class TimerState {
    // Elapsed time in milliseconds
    public long elapsed;
    
    // Cached image
    public Image image = null;
    
    // Time when the timer started
    public long startTime;
    
    public TimerState() {
        this.elapsed = 0L;
        // Elapsed starts at zero; startTime records construction time in milliseconds.
        this.startTime = System.currentTimeMillis();
    }
}
