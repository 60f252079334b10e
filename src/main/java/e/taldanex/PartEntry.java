/*
 * Plain holder of an entry's groups, caption, int fields and parts, all unset until assigned.
 */
package e.taldanex;

public final class PartEntry
{
    public String[] groups;
    public String caption;
    public int serialize;
    public byte remove;
    public int rename;
    public int id;
    public Part[] parts;
}
