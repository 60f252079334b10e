/*
 * Holds a label, kind and index; the label-only constructor uses kind DEFAULT and the shared
 * default index, which cinitclone sets to 20 when the class loads.
 */
package e.taldanex;

import e.Static;

public final class Settings
{
    Kind kind;
    public String label;
    public int index;
    private static int[] defaults;

    // registers the class with the runtime and sets up the default index
    static {
        Static.regClass(86);
        cinitclone();
    }

    public Settings(String label, Kind kind, int index)
    {
        this.kind = kind;
        this.label = label;
        this.index = index;
    }

    public Settings() { }

    public static void cinitclone()
    {
        defaults = new int[1];
        defaults[0] = 20;
    }

    public Settings(String label)
    {
        kind = Kind.DEFAULT;
        this.label = label;
        // After clears runs, defaults is null, so this throws NullPointerException until
        // cinitclone runs again.
        index = defaults[0];
    }

    public static void clears()
    {
        defaults = null;
    }
}
