package e.core;

/** An item in the character's bag. */
public final class Item {
    public Template template;
}
