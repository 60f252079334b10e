/*
 * Plain holder of public fields for name, version, tags and entries, without logic.
 */
package d.taldanex;

final public class Info {

    public String name;

    public int version;

    public int flags;

    public String[] tags;

    public byte data;

    public EntryData[] entries;

    public int total;
}
