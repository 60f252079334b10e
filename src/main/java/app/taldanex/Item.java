/*
 * Plain item data; Service.combine sends the indexUI of each item.
 */
package app.taldanex;

/** An item in the bag; indexUI is its bag slot. */
public final class Item {
    public Template template;
    public int quantity;
    public int indexUI;
    public boolean isLocked;
}
