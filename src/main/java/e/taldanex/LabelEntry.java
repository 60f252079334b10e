/*
 * Holds one labelled entry: its name, label, code, and offset, index, count and size, all set by
 * the constructor.
 */
package e.taldanex;

public final class LabelEntry {
	
    public String name;
    public int code,size,index,offset,count;
    public String label;

	/**
	 * The byte code is widened to int with its sign kept, so values run -128 to 127.
	 */
	public LabelEntry(byte code,int offset,int index,String name,String label,int count,int size) {
		// The arguments come in the order code, offset, index, name, label, count, size, which is
		// not the field order, so callers must follow the parameter list.
		this.offset = offset;
		this.index = index;
		this.code = code;
		this.name = name;
		this.label = label;
		this.count = count;
		this.size = size;
	}
}
