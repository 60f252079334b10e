package d.taldanex;

import d.Static;

/** Labels of the game screen's soft key and of the text box commands. */
public final class Labels {
    public static String chat;
    public static String confirm;
    public static String back;

    static {
        Static.regClass(315);
        cinitclone();
    }

    public static void cinitclone() {
        chat = "Chat";
        confirm = "OK";
        back = "Back";
    }

    public static void clears() {
        chat = confirm = back = null;
    }
}
