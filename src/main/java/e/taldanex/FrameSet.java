/*
 * Holds a frame count and two public Frame arrays, with no logic.
 */
package e.taldanex;

public final class FrameSet {
    public int frameCount;
    public Frame[] frames;
    public Frame[] alternateFrames;
}
