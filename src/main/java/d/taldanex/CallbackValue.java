package d.taldanex;

/**
 * The value a Callback receives.
 */
public final class CallbackValue {
}
