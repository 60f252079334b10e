package e.taldanex;

/**
 * Fills a label template.
 */
public final class Resolver {
    // text with every occurrence of token replaced by value
    public static String resolve(String text, String token, String value) {
        StringBuffer sb = new StringBuffer();
        int from = 0;
        int at;
        while ((at = text.indexOf(token, from)) >= 0) {
            sb.append(text.substring(from, at)).append(value);
            from = at + token.length();
        }
        return sb.append(text.substring(from)).toString();
    }
}
