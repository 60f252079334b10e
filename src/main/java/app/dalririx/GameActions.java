/*
 * Sends code 25 with GameState.selectedIndex as its one int.
 */
package app.dalririx;

import e.core.Session;

/** Sends the game screen's picked choice to the server. */
public final class GameActions {

    public static void perform() {
        Session.send(25, new int[] {GameState.selectedIndex});
    }
}
