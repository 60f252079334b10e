/*
 * Interface with four no-result handlers, three taking nothing and one taking a CallbackValue.
 */
package d.taldanex;

public interface Callback {

    void handleStart();

    void handleStop();

    void handleReset();

    void handleValue(final CallbackValue value);
}
