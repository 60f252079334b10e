package e.taldanex;

/**
 * One frame of a FrameSet.
 */
public final class Frame {
}
