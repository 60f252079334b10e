/*
 * Pairs a byte code with its text; key stays 0 unless set, so entries registered without a key all
 * share key 0.
 */
package d.taldanex;

public final class CodeEntry {
    public byte code;
    public String text;
    // the key CodeTable files it under
    public short key;

    /**
     * Text comes first here, though the code field is declared first.
     */
    public CodeEntry(String text, byte code) {
        this.text = text;
        this.code = code;
    }
}
