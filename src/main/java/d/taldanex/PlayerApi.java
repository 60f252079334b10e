package d.taldanex;

/** What the tasks do with the hero. */
public final class PlayerApi {
    public static Player getPlayer() {
        return Player.getInstance();
    }

    public static void moveTo(int x, int y) {
        Player p = Player.getInstance();
        p.x = x;
        p.y = y;
        app.taldanex.Service.getInstance().move(x, y);
    }

    /** The bag slot of the first item of the template, or -1. */
    public static int findIndex(int templateId) {
        app.taldanex.Item[] bag = Player.getInstance().bag;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].template.id == templateId) {
                return i;
            }
        }
        return -1;
    }
}
