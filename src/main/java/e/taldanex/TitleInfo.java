package e.taldanex;

public final class Info {
    public String name;
    public String title;
    public int size;
}
