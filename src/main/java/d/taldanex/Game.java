/*
 * Runs an automated task that, on each update, first handles the player's death. Then, while the
 * player is at a set level and the current task has steps left, it travels to a set map and point,
 * hunts, and uses items to restore mana or health. The static initializer fills the constant table
 * through cinitclone, and clears releases it, so update must not run after clears. When the level
 * or step check fails, control passes to TaskManager.next.
 */
package d.taldanex;

import d.Static;
import d.auto.AutoTask;
import d.auto.TaskManager;

public final class Game extends AutoTask {
    
	private static int[] table;
	
	static {
		Static.regClass (0x57); cinitclone();
	}
	
    protected final void update() {
        Player player;
        if ((player = Player.getInstance()).hp <= 0) {
            AutoTask.handleDeath(table[0] != 0);
            return;
        }
        
        if (player.level == table[1]
                && player.task.index < player.task.steps.length - table[0]) {
            if (TileMap.mapId != table[2]) {
                goToMap(table[2], table[13], table[4], table[4]);
                return;
            }
            goToPoint(table[3], table[4]);
            hunt(table[5]);
            
            // mana below half
            if (Player.getInstance().mp < Player.getInstance().maxMp / table[6]) {
                Player.getInstance().useItem(table[7]);
            }
            // hp below three quarters
            if (Player.getInstance().hp < Player.getInstance().maxHp * table[8] / table[9]) {
                int now = (int) (System.currentTimeMillis() / 1000L);
                for (int i = table[10]; i < Player.getInstance().effects.size(); i++) {
                    Effect effect;
                    // effect 21 still running for at least 2 more seconds: nothing to do
                    if ((effect = (Effect) Player.getInstance().effects.elementAt(i)).template.id == table[11]
                            && effect.duration - (now - effect.startTime) >= table[6]) {
                        return;
                    }
                }
                // This is reached only when no matching effect has enough time left.
                Player.getInstance().useItem(table[12]);
                return;
            }
        }
        else {
        	TaskManager.next();
        }
    }
    
    public Game() {
        super.init();
    }

	public final String toString() {
        return AutoTask.decode("ACE5ADC65E5C11780D1A");
    }
    
    
	public static void cinitclone() {
		table = new int[14];
		table[0] = 1;
		table[1] = 20;
		table[2] = 74;
		table[3] = 69;
		table[4] = -1;
		table[5] = 221;
		table[6] = 2;
		table[7] = 0x11;
		table[8] = 3;
		table[9] = 4;
		// x & ~x is always 0, so the effect scan starts at the first element.
		table[10] = 0x25 & (0x25 ^ -1);
		table[11] = 0x11 + 4;
		table[12] = 16;
		table[13] = -2;
	}

	public static void clears() {
		table = null;
	}
    
}
