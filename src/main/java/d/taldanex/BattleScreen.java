/*
 * Drives one tick of automatic combat for the player's own character, and is meant to be called
 * repeatedly. Each call may ask the world for a fight center, walk back toward it, choose a buff
 * or the current skill, and send one attack at the first qualifying character or else the first
 * qualifying mob near that center. It then refreshes the skill's cooldown marker and drinks mana
 * or health potions below the configured percentages. State is shared through static fields on
 * Char, Screen, World and Service, so each call reads whatever the previous one left there.
 */
package d.taldanex;

import d.core.AutoPlay;
import d.core.Screen;

public final class BattleScreen extends Screen {

    /**
     * Runs one pass of auto play; most branches return early, so progress depends on the next call
     * rather than on looping here.
     */
    protected final void updateAutoPlay() {
        // A dead character halts auto play through Screen.pause before any targeting runs.
        if (Char.myChar().hp <= 0) {
            Screen.pause(consts[0] != 0);
            return;
        }
        // Auto play only runs when the configured mode matches consts[1]; otherwise the fallback
        // at the end shows messageText instead.
        if (GameConfig.autoMode == consts[1]) {
            Char me;
            // The character must be in the status held in consts[2] and the bag must keep a margin
            // of free slots; if either check fails, AutoPlay.stop() ends the run.
            if ((me = Char.myChar()).statusMe == consts[2]
                    && me.bag.count < me.bag.items.length - consts[0]) {
                // No fight center yet: ask for one and wait
                if (me.autoCenter == null) {
                    // The request is only a send, so the call sleeps and returns, and a later tick
                    // finds autoCenter filled in; an interrupt also just returns.
                    World.request(consts[2], consts[3], consts[3]);
                    try {
                        Thread.sleep(2000L);
                        return;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Pulls the character back whenever it has drifted farther than consts[4] from the
                // center, before it picks any target.
                if (MathUtils.distance(me.x, me.y, me.autoCenter.x, me.autoCenter.y) > consts[4]) {
                    moveTo(me.autoCenter);
                }
                Char self = Char.myChar();
                // Defaults to the skill the player has selected; the buff scan below may replace
                // it.
                Skill skill = Screen.currentSkill;
                // Pick a buff skill whose effect is not active yet
                if (Char.autoBuff) {
                    // Takes the first active buff skill whose effect is missing, but the skill
                    // with id consts[6] qualifies only when HP is below the hpPercent threshold.
                    for (int i = consts[3]; i < self.vSkill.size(); i++) {
                        Skill candidate;
                        if ((candidate = (Skill) self.vSkill.elementAt(i)) != null
                                && !candidate.isPassive()
                                && candidate.template.type == consts[5]
                                && (candidate.template.id != consts[6]
                                || self.hp < self.maxHp * Char.hpPercent / consts[7])) {
                            int active = consts[3];
                            // Marks the buff as already active when any current effect has the id
                            // this skill would apply.
                            for (int j = consts[3]; j < self.vEff.size(); j++) {
                                Effect effect;
                                if ((effect = (Effect) self.vEff.elementAt(j)) != null
                                        && effect.template.id == candidate.template.effectId) {
                                    active = consts[0];
                                    break;
                                }
                            }
                            if (active == 0) {
                                skill = candidate;
                                try {
                                    Thread.sleep(500L);
                                    break;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        }
                    }
                }
                // Breaking out of this labeled block skips the cooldown update, which happens when
                // no target is found.
                attack: {
                    // Buff skills go through useBuff with no target, so neither search below runs.
                    if (skill.template.type == consts[5]) {
                        Service.getInstance().useBuff();
                    } else {
                        Char found;
                        // Finds the first character that is not in any of three excluded states,
                        // is PK-eligible against us, and stands within consts[4] of the center.
                        findChar: {
                            Char center;
                            if ((center = Char.myChar()).autoCenter != null) {
                                MyVector chars = World.vChar;
                                for (int i = consts[3]; i < chars.size(); i++) {
                                    Char other;
                                    // A character is eligible when either side's cTypePk equals
                                    // consts[11], when both equal consts[0], or when it is our
                                    // recorded PK target or attacker; negative ids never match.
                                    if ((other = (Char) chars.elementAt(i)) != null
                                            && other.charState != consts[8]
                                            && other.charState != consts[9]
                                            && other.charState != consts[10]
                                            && (other.cTypePk == consts[11]
                                            || center.cTypePk == consts[11]
                                            || other.cTypePk == consts[0]
                                            && center.cTypePk == consts[0]
                                            || center.pkTargetId >= 0
                                            && center.pkTargetId == other.charId
                                            || center.pkAttackerId >= 0
                                            && center.pkAttackerId == other.charId)
                                            && MathUtils.distance(other.x, other.y,
                                            center.autoCenter.x, center.autoCenter.y) < consts[4]) {
                                        found = other;
                                        break findChar;
                                    }
                                }
                            }
                            found = null;
                        }
                        Char target = found;
                        if (found != null) {
                            // Steps closer only if the target is inside the area but out of skill
                            // reach; for example, with dx 40 and a horizontal gap of 55, it moves
                            // first.
                            if (MathUtils.distance(target.x, target.y, self.autoCenter.x, self.autoCenter.y) < consts[4]
                                    && (MathUtils.abs(self.x - target.x) > skill.dx
                                    || MathUtils.abs(self.y - target.y) > skill.dy)) {
                                moveTo(target);
                            }
                            Service.getInstance().selectSkill(skill.template.id);
                            // Both shared attack lists are cleared so that only this one target
                            // goes out with the attack.
                            Screen.vMobAttack.removeAllElements();
                            Screen.vCharAttack.removeAllElements();
                            Screen.vCharAttack.addElement(target);
                            Service.getInstance().sendAttack(Screen.vMobAttack, Screen.vCharAttack, consts[5]);
                        } else {
                            Mob foundMob;
                            findMob: {
                                Char center;
                                if ((center = Char.myChar()).autoCenter != null) {
                                    MyVector mobs = World.vMob;
                                    for (int i = consts[3]; i < mobs.size(); i++) {
                                        Mob mob;
                                        // Only live mobs count, excluding status 0 and the status
                                        // in consts[0], and only those within consts[4] of the
                                        // center.
                                        if ((mob = (Mob) mobs.elementAt(i)) != null
                                                && mob.hp > 0
                                                && mob.status != 0
                                                && mob.status != consts[0]
                                                && MathUtils.distance(mob.x, mob.y,
                                                center.autoCenter.x, center.autoCenter.y) < consts[4]) {
                                            foundMob = mob;
                                            break findMob;
                                        }
                                    }
                                }
                                foundMob = null;
                            }
                            Mob targetMob = foundMob;
                            if (foundMob == null) {
                                break attack;
                            }
                            if (MathUtils.distance(targetMob.x, targetMob.y, self.autoCenter.x, self.autoCenter.y) < consts[4]
                                    && (MathUtils.abs(self.x - targetMob.x) > skill.dx
                                    || MathUtils.abs(self.y - targetMob.y) > skill.dy)) {
                                moveToMob(targetMob);
                            }
                            Service.getInstance().selectSkill(skill.template.id);
                            Screen.vMobAttack.removeAllElements();
                            Screen.vCharAttack.removeAllElements();
                            Screen.vMobAttack.addElement(targetMob);
                            Service.getInstance().sendAttack(Screen.vMobAttack, Screen.vCharAttack, consts[0]);
                        }
                    }
                    // The cooldown restarts only once coolDown milliseconds have passed since
                    // lastTimeUse, and the skill name is announced in chat unless AutoPlay.silent
                    // is set.
                    if (System.currentTimeMillis() - skill.lastTimeUse >= skill.coolDown) {
                        skill.lastTimeUse = System.currentTimeMillis();
                        skill.paintCooldown = consts[0] != 0;
                        if (!AutoPlay.silent) {
                            self.addChat(World.skillNames[skill.template.id], consts[3]);
                        }
                    }
                }
                // The threshold is maxMp times mpPercent divided by consts[7]; for example, maxMp
                // 500 with mpPercent 20 gives 10000 divided by consts[7].
                if (Char.myChar().mp < Char.myChar().maxMp * Char.mpPercent / consts[7]) {
                    Char.myChar().usePotion(consts[2]);
                }
                if (Char.myChar().hp < Char.myChar().maxHp * Char.hpPercent / consts[7]) {
                    // Effect times are compared in whole seconds, so the clock is converted to
                    // seconds to match timeStart.
                    int nowSec = (int) (System.currentTimeMillis() / 1000L);
                    // Skip the potion while a matching effect still has time left
                    for (int i = consts[3]; i < Char.myChar().vEff.size(); i++) {
                        Effect effect;
                        // Time left is timeLength minus elapsed seconds; for example, a 60-second
                        // effect started 45 seconds ago has 15 left and is compared with
                        // consts[5].
                        if ((effect = (Effect) Char.myChar().vEff.elementAt(i)).template.type == consts[12]
                                && effect.timeLength - (nowSec - effect.timeStart) >= consts[5]) {
                            return;
                        }
                    }
                    // A health potion is used only when no effect of type consts[12] still has at
                    // least consts[5] seconds left.
                    Char.myChar().usePotion(consts[13]);
                    return;
                }
                return;
            }
            AutoPlay.stop();
            return;
        }
        // This is reached only when the auto mode does not match.
        showMessage(consts[1], messageText, consts[14], consts[14]);
    }
}
