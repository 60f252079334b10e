/*
 * Receives an integer code together with an untyped argument.
 */
package e.taldanex;

public interface Callback {
    public void handle(final int code, final Object arg);
}
