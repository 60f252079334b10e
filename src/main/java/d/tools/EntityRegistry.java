/*
 * Keeps a static list of registered items and, on each refresh, sends each one to the combine
 * screen together with single bag items of four templates, while the player holds more than two of
 * any of those templates. refresh needs the config and list built by cinitclone; after clears both
 * are null.
 */
package d.tools;

import d.Static;
import app.taldanex.CombineScreen;
import app.taldanex.Display;
import app.taldanex.Item;
import app.taldanex.ItemList;
import d.taldanex.Player;
import app.taldanex.Service;

public final class EntityRegistry {

	private static boolean ready;
	/**
	 * Slots 0 to 3 are the four template ids, slot 5 is the count limit 2, and slot 9 is the 24
	 * combine slots.
	 */
	private static int[] config;
	public static ItemList items;

	private static boolean screenOpened;

	static {
		Static.regClass(13);
		cinitclone();
	}

	public static void unregister(app.taldanex.Item element) {
		items.removeElement(element);
	}

	/**
	 * Adding skips duplicates, so an item is listed at most once.
	 */
	public static void register(app.taldanex.Item element) {
		if (!items.contains(element)) {
			items.addElement(element);
		}
	}

	public static void cinitclone() {
		config = new int[10];
		config[0] = 652;
		config[1] = 653;
		config[2] = 654;
		config[3] = 655;
		// Masking a value with its own complement gives 0.
		config[4] = 0x20 & (0x20 ^ -1);
		config[5] = 2;
		config[6] = 6;
		config[7] = 4;
		config[8] = 1;
		config[9] = 24;
		items = new ItemList();
		ready = config[8] != 0;
	}

	public static void refresh() {
		int size = Player.findItems(config[0]).size();
		int secondSize = Player.findItems(config[1]).size();
		int thirdSize = Player.findItems(config[2]).size();
		int fourthSize = Player.findItems(config[3]).size();
		if (items.size() > 0 && Display.isShowing(Display.gameScreen)) {
			for (int i = config[4]; i < items.size(); i++) {
				CombineScreen.currentItem = (Item) items.elementAt(i);
				// Done once no more than two items of each template remain
				if (size <= config[5] && secondSize <= config[5] && thirdSize <= config[5] && fourthSize <= config[5]) {
					if (screenOpened) {
						CombineScreen.getInstance().close();
						screenOpened = config[4] != 0;
					}
					ready = config[8] != 0;
				} else {
					// ready is cleared here and set again only once all counts drop, so the menu
					// opens once per run.
					if (ready && !CombineScreen.isOpen) {
						CombineScreen.getInstance().close();
						Utils.selectMenu(config[6], config[7]);
						ready = config[4] != 0;
						screenOpened = config[8] != 0;
					}
					CombineScreen.items = new Item[config[9]];
					int filled = config[4];
					for (int j = config[4]; j < Player.current().bag.length; j++) {
						Item item = Player.current().bag[j];
						// Quantity below 2 and equal to 1 together admit only single items.
						if (filled < config[9]
								&& item != null
								&& item.quantity < config[5]
								&& item.quantity == config[8]
								&& !item.isLocked
								&& (item.template.id == config[0]
										|| item.template.id == config[1]
										|| item.template.id == config[2]
										|| item.template.id == config[3])) {
							CombineScreen.items[filled++] = item;
							// Clearing the slot named by indexUI takes the item out of the bag
							// array before later passes scan it.
							Player.current().bag[item.indexUI] = null;
						}
						Utils.sleep(100L);
					}
					Service.getInstance().combine((byte) config[8], null, CombineScreen.currentItem, CombineScreen.items);
					Utils.sleep(100L);
				}
			}
		}
	}

	public static boolean isRegistered(app.taldanex.Item element) {
		return items.contains(element);
	}

	/**
	 * register and refresh then fail until cinitclone runs again.
	 */
	public static void clears() {
		ready = false;
		config = null;
		items = null;
		screenOpened = false;
	}
}
