package e.taldanex;

public final class Holder {
	public int id;
	public Item[] items;
}
