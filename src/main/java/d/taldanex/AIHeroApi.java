/*
 * Holds the hero list; getHero scans it and returns the first hero with that id, or null when none
 * matches.
 */
package d.taldanex;

import d.Static;

/** The AI heroes on the map. */
public final class AIHeroApi {
    public static MyVector heroes;

    static {
        Static.regClass(945);
        cinitclone();
    }

    public static void cinitclone() {
        heroes = new MyVector();
    }

    public static void clears() {
        heroes = null;
    }

    public static AIHero getHero(int id) {
        // After clears heroes is null, so getHero throws until cinitclone runs.
        for (int i = 0; i < heroes.size(); i++) {
            AIHero hero = (AIHero) heroes.elementAt(i);
            if (hero.id == id) {
                return hero;
            }
        }
        return null;
    }
}
