package d.taldanex;

public final class Entry {
    public byte code;
    public String text;

    /**
     * Text comes first here, though the code field is declared first.
     */
    public Entry(String s, byte b) {
        text = s;
        code = b;
    }
}
