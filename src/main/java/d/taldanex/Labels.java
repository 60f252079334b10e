package d.taldanex;

import d.Static;

/** Labels of the game screen's soft keys and of the text box commands. */
public final class Labels {
    public static String chat;
    public static String menu;
    public static String confirm;
    public static String back;

    static {
        Static.regClass(315);
        cinitclone();
    }

    public static void cinitclone() {
        chat = "Chat";
        menu = "Menu";
        confirm = "OK";
        back = "Back";
    }

    public static void clears() {
        chat = menu = confirm = back = null;
    }
}
