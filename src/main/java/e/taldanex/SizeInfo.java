/*
 * Plain holder of a name, a size and a label.
 */
package e.taldanex;

/**
 * Plain holder; name and label start null and size starts 0.
 */
public final class SizeInfo {
         public String  name;
         public int     size;
         public String  label;
    }
