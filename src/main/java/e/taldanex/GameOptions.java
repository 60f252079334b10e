/*
 * set sends action type 24 over e.core.Session, with the option, value and extra as three ints.
 */
package e.taldanex;

import e.core.Session;

/** The character's game options, kept by the server. */
public final class GameOptions {

    public static void set(int option, int value, int extra) {
        Session.send(24, new int[] {option, value, extra});
    }
}
