package d.taldanex;

/**
 * Table cells with a caption.
 *
 */
public final class TableData {

    public String caption;
    public String[][] cells;
    /**
     * Nothing here ties columns or rows to the actual size of cells.
     */
    public int columns;
    public int rows;
    public int offset;
    public int padding;
}
