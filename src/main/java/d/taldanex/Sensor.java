package d.taldanex;

/**
 * What a HeroConfig label shows: its state and the label template.
 */
public final class Sensor {
    public int state;
    public String source;
}
