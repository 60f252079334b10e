/*
 * Mutable record holding a target object, three integer fields and a label that starts non-null.
 */
package app.taldanex;

public final class Descriptor {

    public TargetObject target;

    public int type;

    public int level;

    public int code;

    public String label;

    public Descriptor() {
        label = ""; // by default
    }
}
