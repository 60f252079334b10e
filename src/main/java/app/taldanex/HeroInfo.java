/*
 * Plain holder pairing a size with a title, without behaviour.
 */
package app.taldanex;

public final class HeroInfo {
    public int size;
    public String title;
}
