/*
 * Matches short chat codes against a fixed table of item template ids and, on a match, selects
 * that item in the player's inventory and replies to the sender in chat. It also steps a task
 * between moving at the default map and running at a set target. The static table codes is filled
 * by cinitclone when the class loads, and both decode and process read it. The flag ready is set
 * true before each inventory search and false after a match.
 */
package e.task;

import e.Static;
import app.dalririx.Config;
import app.dalririx.Controller;
import app.dalririx.GameData;
import app.dalririx.Service;
import app.dalririx.StringDecoder;

/**
 * Protocol Codec
 */
public final class ProtocolCodec extends Task {

    // Khai báo tham số
    private static int[] codes;
    private static boolean ready;

    // Khai báo cài đặt cho codec
    static {

        Static.regClass(14);
        cinitclone();

    }

    /**
     * Khởi tạo giá trị cho codes
     */
    public static void cinitclone() {

        codes = new int[13];
        codes[0] = 5;
        codes[1] = 4;

        // Any value ANDed with 0 is 0, so codes[2] is 0. It serves as the loop start index and as
        // the source of the false flag below.
        codes[2] = 0 & ~(0 ^ 0x18);
        codes[3] = 0 | 0x01A7;
        codes[4] = 0 | 0x0001;

        codes[5] = 0 | 0x01A8;
        codes[6] = 0 | 0x0002;

        codes[7] = 0 | 0x01A9;
        codes[8] = 0 | 0x0003;

        codes[9] = 0 | 0x01AA;
        codes[10] = 0 | 0x01AB;

        codes[11] = 0 | 0x025C;
        codes[12] = 11000663;

    }

    /**
     * Đặt lại mục tiêu về giá trị mặc định
     */
    public final void reset() {
        super.reset();
        // With these defaults, the next call to process takes the default-map branch.
        mapId = Config.defaultMapId;
        zoneId = Config.defaultZoneId;
    }

    /**
     * Giải mã code của lệnh đầu vào
     * 
     * @param name
     * @param code
     */
    public static void decode(String name, String code) {

        // Kiểm tra dề kiểm tra code hợp lệ
        if (code.length() == codes[0] && code.startsWith(StringDecoder.decode("06010913"))) {
            try {

                // A valid code is five characters and the prefix takes four, so slot is the last
                // character alone. A non-digit throws NumberFormatException, which the empty catch
                // absorbs, and the second prefix check still runs.
                final int slot = Integer.parseInt(code.substring(codes[1], code.length()));

                // Lưu các mã lệnh bằng mảng
                final int[] slotIds = new int[codes[0]];
                // slotIds maps slot 1..5 to ids 423..427 through index slot minus 1. For example,
                // a code ending in 3 reads slotIds[2] = 425, while slot 0 gives index -1 and lands
                // in the catch.
                slotIds[codes[2]] = codes[3];
                slotIds[codes[4]] = codes[5];
                slotIds[codes[6]] = codes[7];
                slotIds[codes[8]] = codes[9];
                slotIds[codes[1]] = codes[10];

                ready = codes[4] != 0;
                if (GameData.player != null && GameData.player.items != null) {
                    for (int i = codes[2]; i < GameData.player.items.length; i++) {
                        // Only the first inventory slot holding the matching id is used, because
                        // the return below ends the search.
                        if (GameData.player.items[i].template.id == slotIds[slot - codes[4]] && ready) {

                            Controller.selectedIndex = i;
                            Service.getInstance().openChat(name);
                            Service.getInstance().sendChat(new StringBuffer(StringDecoder.decode("28")).append(name).append(StringDecoder.decode("480506A4914011")).append(GameData.player.items[i].template.name).append(StringDecoder.decode("480106A4905A59100BB6DA0957")).toString());

                            // Clearing ready and returning skips the second prefix check. When
                            // there is no match, the method falls through to that check.
                            ready = codes[2] != 0;
                            name = "";
                            code = null;

                            return;

                        }
                    }
                }

            } catch (Exception exception) {}

        }

        // Kiểm tra code theo tiền tố thứ hai
        if (code.startsWith(StringDecoder.decode("1C01"))) {

            ready = codes[4] != 0;

            if (GameData.player != null && GameData.player.items != null) {
                for (int i = codes[2]; i < GameData.player.items.length; i++) {
                    // codes[11] is 604, the only id this prefix searches for.
                    if (GameData.player.items[i].template.id == codes[11] && ready) {

                            Controller.selectedIndex = i;
                            Service.getInstance().openChat(name);
                            Service.getInstance().sendChat(new StringBuffer(StringDecoder.decode("28")).append(name).append(StringDecoder.decode("480506A4914011")).append(GameData.player.items[i].template.name).append(StringDecoder.decode("480106A4905A59100BB6DA0957")).toString());

                            ready = codes[2] != 0;
                            return;

                        }

                    }

                }

            }

        }

    /**
     * Xử lý dữ liệu
     */
    public final void process() {
        if (Task.isActive()) {
            if (GameData.autoUse) {
                // codes[4] is 1, so this passes true. An active task without autoUse does nothing
                // here.
                Task.setActive(codes[4] != 0);
                return;
            }
        } else if (mapId == Config.defaultMapId && zoneId == Config.defaultZoneId) {
            // At the default map and zone, action codes[12] runs only while the controller is idle
            // and autoMove is on.
            if (!Controller.busy && TaskOptions.autoMove) {

                Controller.getInstance().perform(codes[12], null);
                return;
            }
        } else {
            // Any other target is passed to execute together with the stored coordinates.
            execute(mapId, zoneId, x, y);
        }
    }

    /**
     * Trả về tên đã giải mã của lớp
     */
    public final String toString() {
        return StringDecoder.decode("29001A08104459F3C9014E29647365");
    }

    /**
     * Làm sạch dữ liệu
     */
    public static void clears() {
        // After this, cinitclone must run again before decode or process reads the table.
        codes = null;
        ready = false;
    }

}
