/*
 * Forwards the text to Alerts.show, which puts it on the MIDlet's display.
 */
package app.dalririx;

/** A notice: shows its text over the current screen, as {@link Alerts} does. */
public final class Messages {
    public static void show(String text) {
        Alerts.show(text);
    }
}
