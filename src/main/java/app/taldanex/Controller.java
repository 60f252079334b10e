package app.taldanex;

import app.Static;

/** Game control: its engine lays out the console's text. */
public final class Controller {
    public static Engine engine;

    static {
        Static.regClass(325);
        cinitclone();
    }

    public static void cinitclone() {
        engine = new Engine();
    }

    public static void clears() {
        engine = null;
    }
}
