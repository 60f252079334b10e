package d.auto;

import d.Static;
import app.taldanex.GameData;
import app.taldanex.GameState;
import app.taldanex.Messenger;

/**
 * An automated task that records the map and zone where it starts. While the player stays there,
 * it keeps issuing one controller command, and it walks back if the player is moved elsewhere. Its
 * static validate method separately reacts to chat messages by selecting a matching inventory item
 * and replying to the sender. All constants come from the codes table, which the static
 * initializer fills through cinitclone and clears empties.
 */
public final class Validator extends AutoTask {

    /**
     * Filled by cinitclone. Index 2 holds 0, and indexes 4, 6, 8 and 1 hold 1, 2, 3 and 4, which
     * serve as array positions elsewhere.
     */
    private static int[] codes;
    private static boolean ready;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone() {
        (codes = new int[13])[0] = 5;
        codes[1] = 4;
        // This evaluates to 0, because x & ~x is zero for any x.
        codes[2] = 0x18
                & (0x18 ^ -1);
        codes[3] = 423;
        codes[4] = 1;
        codes[5] = 424;
        codes[6] = 2;
        codes[7] = 425;
        codes[8] = 3;
        codes[9] = 426;
        codes[10] = 427;
        codes[11] = 604;
        codes[12] = 11000663;
    }

    public final void init() {
        super.init();
        // Captured so update can tell whether the player has left the starting spot.
        startMapId = GameState.mapId;
        startZoneId = GameState.zoneId;
    }

    public static void validate(String name, String message) {
        // Only five-character messages with the expected prefix take this path. The text from
        // index 4 onward is parsed as the slot number.
        if (message.length() == codes[0]
                && message.startsWith(app.taldanex.StringCipher.decode("06010913"))) {
            try {
                // The trailing digit selects one of five item templates (1-based)
                int slot = Integer.parseInt(message.substring(codes[1], message.length()));
                // Holds five template ids, one per slot, where slot 1 maps to index 0; a message
                // ending in 3 makes the loop look for id 425. A slot outside 1 to 5 throws, the
                // empty catch swallows it, and control falls through to the second check.
                int[] slotIds = new int[codes[0]];
                slotIds[codes[2]] = codes[3];
                slotIds[codes[4]] = codes[5];
                slotIds[codes[6]] = codes[7];
                slotIds[codes[8]] = codes[9];
                slotIds[codes[1]] = codes[10];
                // ready starts true and is set false once a match is handled, so only the first
                // matching item gets a reply.
                ready = codes[4] != 0;
                if (GameData.player != null && GameData.player.items != null) {
                    for (int i = codes[2]; i < GameData.player.items.length; i++) {
                        // A null item or template would throw here; the catch absorbs it and
                        // control continues at the next check.
                        if (GameData.player.items[i].template.id == slotIds[slot - codes[4]] && ready) {
                            app.taldanex.Controller.selectedIndex = i;
                            Messenger.getInstance().openChat(name);
                            Messenger.getInstance().sendChat(new StringBuffer(app.taldanex.StringCipher.decode("28"))
                                    .append(name)
                                    .append(app.taldanex.StringCipher.decode("480506A4914011"))
                                    .append(GameData.player.items[i].template.name)
                                    .append(app.taldanex.StringCipher.decode("480106A4905A59100BB6DA0957"))
                                    .toString());
                            ready = codes[2] != 0;
                            name = "";
                            message = null;
                            return;
                        }
                    }
                }
            } catch (Exception e) {}
        }
        // This is also reached when the first branch finds no match. It looks for the single
        // template id 604 instead of using a slot table.
        if (message.startsWith(app.taldanex.StringCipher.decode("1C01"))) {
            ready = codes[4] != 0;
            if (GameData.player != null && GameData.player.items != null) {
                for (int i = codes[2]; i < GameData.player.items.length; i++) {
                    if (GameData.player.items[i].template.id == codes[11] && ready) {
                        app.taldanex.Controller.selectedIndex = i;
                        Messenger.getInstance().openChat(name);
                        Messenger.getInstance().sendChat(new StringBuffer(app.taldanex.StringCipher.decode("28"))
                                .append(name)
                                .append(app.taldanex.StringCipher.decode("480506A4914011"))
                                .append(GameData.player.items[i].template.name)
                                .append(app.taldanex.StringCipher.decode("480106A4905A59100BB6DA0957"))
                                .toString());
                        ready = codes[2] != 0;
                        return;
                    }
                }
            }
        }
    }

    public final void update() {
        if (AutoTask.isPaused()) {
            // While paused, nothing else in update runs. If GameData.waiting is set,
            // setPaused(true) keeps the task paused.
            if (GameData.waiting) {
                AutoTask.setPaused(codes[4] != 0);
                return;
            }
        } else if (startMapId == GameState.mapId && startZoneId == GameState.zoneId) {
            // Skipped while the controller is loading or automation is disabled, so the command is
            // not sent during a load.
            if (!app.taldanex.Controller.loading && AutoConfig.enabled) {
                app.taldanex.Controller.getInstance().doCommand(codes[12], null);
                return;
            }
        } else {
            // Not at the starting map/zone: travel back there
            moveTo(startMapId, startZoneId, startX, startY);
        }
    }

    public final String toString() {
        return app.taldanex.StringCipher.decode("29001A08104459F3C9014E29647365");
    }

    /**
     * After this call, validate and update throw a NullPointerException on codes until cinitclone
     * runs again.
     */
    public static void clears() {
        codes = null;
        ready = false;
    }
}
