/*
 * Holds one shared text-input bar, made of a Handler and two Buffers and built lazily by
 * getInstance. setName or handle arms input by setting ready and storing the caption in name.
 * handle(int, Object) then sends 8000 to submit the text to inputListener, and 8001 to delete one
 * character, cancelling once the text is empty. The static block fills ints, which field
 * initializers and the constructor read.
 */
package app.taldanex;

import d.Static;

public final class Player
        implements PlayerCallback {
    public Handler handler;
    /**
     * ints[0] is 0, so a new Player starts with ready set to false.
     */
    public boolean ready = ints[0] != 0;
    public String name;
    public Buffer buffer;
    private long lastTime = 0L;
    public Buffer handlerBuffer;
    public Buffer statusBuffer;
    private static int[] ints;
    private static Player instance;
    public InputListener inputListener;

    static {
        Static.regClass(64);
        cinitclone();
    }

    /**
     * The listener is forwarded only while input is armed; otherwise it is dropped.
     */
    public final void setListener(InputListener listener) {
        if (this.ready) {
            this.handler.setListener(listener);
        }
    }

    public static void cinitclone() {
        (ints = new int[9])[0] = 0;
        ints[1] = 8000;
        ints[2] = 1;
        ints[3] = 8001;
        ints[4] = 53;
        ints[5] = 16;
        ints[6] = 32;
        ints[7] = 2;
        ints[8] = 40;
    }

    public final void handle(int mode, InputListener listener, String text) {
        this.statusBuffer.icon = Assets.idle;
        this.name = text;
        this.handler.setInputMode(mode);
        // Input is armed, and the listener kept, only when the handler already holds text and no
        // popup is open; defaultText is set either way.
        if (!this.handler.getText().equals("") && Screen.popup == null) {
            this.inputListener = listener;
            this.ready = ints[2] != 0;
        }

        this.handler.defaultText = text;
    }

    public static Player getInstance() {
        return instance == null ? (instance = new Player()) : instance;
    }

    public final void setName(String text) {
        this.statusBuffer.icon = Assets.idle;
        this.name = text;
        if (Screen.popup == null) {
            this.ready = ints[2] != 0;
            if (Screen.touchEnabled) {
                this.handler.open();
            }
        }

        this.handler.defaultText = text;
    }

    public final void handle(int id, Object source) {
        switch (id) {
            case 8000:
                this.handleDataEvent();
                break;
            case 8001:
                this.handleStatusEvent();
        }
    }

    private void handleDataEvent() {
        if (this.inputListener != null) {
            long now;
            // Ignore repeated presses within one second
            if ((now = System.currentTimeMillis()) - this.lastTime < 1000L) {
                return;
            }

            // Rejected presses leave lastTime alone, so the window counts from the last accepted
            // one: presses at 0, 0.6 and 1.1 s keep the first and third.
            this.lastTime = now;
            this.inputListener.onInput(this.handler.getText(), this.name);
            this.handler.setText("");
            this.statusBuffer.icon = Assets.idle;
        }
    }

    private void handleStatusEvent() {
        this.handler.removeChar();
        // Cancel fires only when a deletion leaves the text empty, and input is disarmed at the
        // same time.
        if (this.handler.getText().equals("")) {
            this.ready = ints[0] != 0;
            if (this.inputListener != null) {
                this.inputListener.onCancel();
            }
        }
    }

    protected Player() {
        this.buffer = new Buffer(Assets.submit, this, ints[1], ints[2],
                Screen.height - Layout.barHeight + ints[2]);
        this.statusBuffer = new Buffer(Assets.status, this, ints[3], Screen.width - ints[4],
                Screen.height - Layout.barHeight + ints[2]);
        this.handlerBuffer = null;
        this.handler = new Handler();
        this.handler.label = StringCipher.decode("0B1D0F13");
        this.handler.x = ints[5];
        // With x at 16 and width reduced by 32, the handler leaves 16 free on each side.
        this.handler.width = GameApp.view.getWidth() - ints[6];
        this.handler.y = Layout.top + ints[7];
        this.handler.enabled = ints[2] != 0;
        this.handler.setMaxLength(ints[8]);
    }

    public static void clears() {
        ints = null;
        instance = null;
    }
}
