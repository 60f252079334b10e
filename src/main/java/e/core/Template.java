/*
 * Plain holder of an id and a name, which Effect refers to.
 */
package e.core;

/** The template of an item or an effect. */
public final class Template {
    public int id;
    public String name;
}
