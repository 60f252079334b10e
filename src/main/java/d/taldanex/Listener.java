/*
 * Defines a one-method callback that takes an integer level and an object.
 */
package d.taldanex;

public interface Listener {
    public void onEvent(int level, Object object);
}
