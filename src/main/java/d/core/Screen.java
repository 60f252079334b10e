/*
 * Gives every self-playing screen a shared settings table in consts, the attacking skill, mob and
 * character target lists, and a one-second pause deadline that all screens share. AutoPlay calls
 * tick, which runs the subclass's updateAutoPlay only when no pause is in force. moveTo and
 * moveToMob both go through walk, which sets the hero's position locally and then sends the move
 * to the server.
 */
package d.core;

import app.taldanex.GameInfo;
import app.taldanex.Service;
import d.Static;
import d.taldanex.Char;
import d.taldanex.Mob;
import d.taldanex.MyVector;
import d.taldanex.Skill;

/** A screen that plays by itself: AutoPlay calls updateAutoPlay once a tick unless paused. */
public abstract class Screen {
    /**
     * [0] 1, [1] fight mode, [2] fighting status / center request / MP potion kind, [3] 0,
     * [4] fight radius, [5] buff skill type / character attack, [6] HP buff skill id, [7] 100,
     * [8..10] character states never attacked, [11] open PK type, [12] HP effect type,
     * [13] HP potion kind, [14] -1.
     */
    protected static int[] consts;
    /** The skill the screen attacks with. */
    public static Skill currentSkill;
    public static MyVector vMobAttack;
    public static MyVector vCharAttack;
    private static long pausedUntil;
    /** Shown when the auto mode is not the fight mode. */
    public String messageText;

    static {
        Static.regClass(951);
        cinitclone();
    }

    public static void cinitclone() {
        // After clears consts is null, so reading any slot throws until cinitclone refills it with
        // these defaults.
        consts = new int[15];
        consts[0] = 1;
        consts[1] = 4;
        consts[2] = 3;
        consts[3] = 0;
        consts[4] = 200;
        consts[5] = 2;
        consts[6] = 9;
        consts[7] = 100;
        consts[8] = 14;
        consts[9] = 5;
        consts[10] = 15;
        consts[11] = 3;
        consts[12] = 7;
        consts[13] = 8;
        consts[14] = -1;
        vMobAttack = new MyVector();
        vCharAttack = new MyVector();
    }

    public static void clears() {
        consts = null;
        currentSkill = null;
        vMobAttack = vCharAttack = null;
        pausedUntil = 0L;
    }

    protected abstract void updateAutoPlay();

    /** Pauses auto-play for a second; false ends the pause. */
    public static void pause(boolean paused) {
        pausedUntil = paused ? System.currentTimeMillis() + 1000L : 0L;
    }

    public static boolean isPaused() {
        return System.currentTimeMillis() < pausedUntil;
    }

    protected final void moveTo(Char c) {
        walk(c.x, c.y);
    }

    protected final void moveToMob(Mob mob) {
        walk(mob.x, mob.y);
    }

    private static void walk(int x, int y) {
        Char me = Char.myChar();
        // The hero's coordinates change at once, before the server is told of the move.
        me.x = x;
        me.y = y;
        Service.getInstance().move(x, y);
    }

    protected final void showMessage(int mode, String text, int x, int y) {
        // A null text adds nothing to GameInfo.
        if (text != null) {
            GameInfo.addInfo(text);
        }
    }

    final void tick() {
        // Example: pause(true) at time 2000 skips every tick until 3000.
        if (!isPaused()) {
            updateAutoPlay();
        }
    }
}
