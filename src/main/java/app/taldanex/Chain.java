package app.taldanex;

import app.Static;

public final class Chain {

    private static int[] consts;
    public Link entries;
    public String label;
    public long stamp;
    public int index;

    public Chain(String label, int index) {
        entries = new Link();
        stamp = 0L;
        this.label = label;
        this.index = index;
    }

    public final void push(String text) {
        int i = consts[0];
        // note whether the console was showing the last entry of this chain before appending
        if (((Console.following) && (Panel.current().chain() == this)
                && (Console.line == entries.size() - consts[1]))) {
            i = consts[1];
        }
        Link lines = Controller.engine.newLink(text, consts[2]);
        for (int j = consts[0]; j < lines.size(); j++) {
            entries.addElement(lines.elementAt(j));
        }

        // Refresh only when the view sat on the old last line before this append.
        if (i != 0) {
            Console.view().refresh();
        }
        trim();
    }

    public final void push(String name, String text) {
        int i = consts[0];
        // note whether the console was showing the last entry of this chain before appending
        if (((Console.following) && (Panel.current().chain() == this)
                && (Console.line == entries.size() - consts[1]))) {
            i = consts[1];
        }
        // The header built from name goes first, then each piece of text with its own prefix, all
        // counted against the cap.
        entries.addElement(new StringBuffer().append(Strings.decode("0B462E")).append(name).toString());
        Link lines = Controller.engine.newLink(text, consts[2]);
        for (int j = consts[0]; j < lines.size(); j++) {
            entries.addElement((new StringBuffer()).append(Strings.decode("0B45")).append(lines.elementAt(j)).toString());
        }

        if (i != 0) {
            Console.view().refresh();
        }
        trim();
    }

    private void trim() {
        // Caps the chain at 50 entries by removing index 1, so entry 0 is never dropped; e.g. 52
        // entries lose whatever sits at index 1, twice.
        for (; entries.size() > consts[3]; entries.removeElementAt(consts[1])) {
        }
    }

    /**
     * Once cleared, push and trim throw NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        consts = null;
    }

    static {
        Static.regClass(106);
        cinitclone();
    }

    public static void cinitclone() {
        consts = new int[4];
        consts[0] = 0;
        consts[1] = 1;
        consts[2] = 160;
        consts[3] = 50;
    }
}
