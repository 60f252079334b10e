package d.tools;

import app.taldanex.Service;

public final class Utils {
    /** Picks entry index of the game's menu menuId, as the player would. */
    public static void selectMenu(int menuId, int index) {
        Service.getInstance().selectMenu(menuId, index);
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }
}
