/*
 * A queued task that stops the queue once the hero's hp reaches zero. While the hero's level
 * equals codes[1] and progress is short of its last step, it travels to map codes[2], interacts,
 * picks a menu entry, and uses items when mp or hp run low. Otherwise it yields to the scheduler.
 * All constants sit in a static array that cinitclone fills at class load.
 */
package e.taldanex;

import e.Static;
import e.core.Scheduler;
import e.core.Hero;
import e.core.QueuedTask;

public final class TaldaNexCodes
	extends QueuedTask
{
	private static int[] codes;

	static {
		Static.regClass(87);
		cinitclone();
	}

	protected final void update() {
		Hero hero;
		if ((hero = Hero.getMe()).hp <= 0) {
			QueuedTask.stop(codes[0] != 0);
			return;
		}
		if (hero.level == codes[1]
				&& hero.progress.index < hero.progress.steps.length - codes[0]) {
			if (World.mapId != codes[2]) {
				goTo(codes[2], codes[13], codes[4], codes[4]);
				return;
			}
			interact(codes[3], codes[4]);
			selectMenu(codes[5]);
			// Integer division: maxMp 100 gives a threshold of 50.
			if (Hero.getMe().mp < Hero.getMe().maxMp / codes[6]) {
				Hero.getMe().useItem(codes[7]);
			}
			// Multiplying first keeps precision: maxHp 200 gives 200*3/4 = 150.
			if (Hero.getMe().hp < Hero.getMe().maxHp * codes[8] / codes[9]) {
				int now = (int) (System.currentTimeMillis() / 1000L);
				// skip when a matching effect still has at least codes[6] seconds left
				for (int i = codes[10]; i < Hero.getMe().effects.size(); i++) {
					Effect effect;
					if ((effect = (Effect) Hero.getMe().effects.elementAt(i)).template.id == codes[11]
							&& effect.duration - (now - effect.startTime) >= codes[6]) {
						return;
					}
				}
				Hero.getMe().useItem(codes[12]);
				return;
			}
		} else {
			Scheduler.next();
		}
	}

	public TaldaNexCodes() {
		super.init();
	}

	public final String toString() {
		return QueuedTask.clearConv("ACE5ADC65E5C11780D1A");
	}

	public static void cinitclone() {
		codes = new int[14];
		codes[0] = 1;
		codes[1] = 20;
		codes[2] = 74;
		codes[3] = 69;
		codes[4] = -1;
		codes[0x5] = 221;
		codes[6] = 2;
		codes[0x7] = 17;
		codes[8] = 3;
		codes[9] = 4;
		// Evaluates to 0, so the effect scan starts at the first entry.
		codes[10] = 0x25 & (0x25 ^ -1);
		codes[11] = 21;
		codes[12] = 16;
		codes[13] = -2;
	}

	public static void clears() {
		// update reads codes, so cinitclone must run again before the task updates.
		codes = null;
	}
}
