package app.taldanex;

/**
 * What a Descriptor describes.
 */
public final class TargetObject {
}
