package app.taldanex;

/** The screen the game world is played on. */
public final class Stage extends Screen {
}
