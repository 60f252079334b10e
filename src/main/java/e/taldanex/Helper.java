/*
 * Plain holder of an int kind and a String key.
 */
package e.taldanex;

/**
 * Describes a value: its kind and the text key its label is built from.
 */
public final class Helper {
    public int kind;
    public String key;
}
