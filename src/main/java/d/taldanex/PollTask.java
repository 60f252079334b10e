/*
 * Sends the task's index and an item index through the service, then refreshes map state and
 * pauses. If the hero found by codes[0] exists and is not in state codes[2], the player first
 * walks to it when over codes[3] away; otherwise it acts only on six listed maps with one of two
 * items found.
 */
package d.taldanex;

import d.Static;

public final class PollTask implements Runnable
{
    private final int index;
    private static int[] codes;
    
    static
    {
        Static.regClass(111);
        // Fills codes at class load; after clears, run throws until cinitclone is called again.
        cinitclone();
    }
    
    public final void run() {
        AIHero hero = AIHeroApi.getHero(codes[0]);
        int itemIndex = codes[1];
        
        if (hero != null && hero.state != codes[2]) {
            // Walk back to the hero when it is too far from the player on either axis
            if (Math.abs(hero.x - PlayerApi.getPlayer().x) > codes[3]
                    || Math.abs(hero.y - PlayerApi.getPlayer().y) > codes[3]) {
                PlayerApi.moveTo(hero.x, hero.y);
            }
        } else {
            if (MapState.mapId != codes[4]
                    && MapState.mapId != codes[5]
                    && MapState.mapId != codes[6]
                    && MapState.mapId != codes[7]
                    && MapState.mapId != codes[8]
                    && MapState.mapId != codes[9]) {
                return;
            }
            // Tries codes[10], then codes[11]; negative from both means nothing is sent.
            if ((itemIndex = PlayerApi.findIndex(codes[10])) < 0
                    && (itemIndex = PlayerApi.findIndex(codes[11])) < 0) {
                return;
            }
        }
        
        Service.getInstance().sendAction(index, itemIndex);
        
        MapState.refresh();
        
        try {
            // An interrupt is only printed, so the interrupt flag stays cleared.
            Thread.sleep(100L);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public PollTask(final int index) {
        this.index = index;
    }
    
    public static void cinitclone()
    {
        codes = new int[12];
        codes[0] = 10+3;
        codes[1] = -1;
        codes[2] = 14+1;
        codes[3] = 23-1;
        codes[4] = 98+1;
        codes[5] = 101+2;
        codes[6] = 137-3;
        codes[7] = 100+35;
        codes[8] = 1+37-4+102;
        codes[9] = 137;
        codes[10] = 36+1;
        codes[11] = 30+5;
    }
    
    public static void clears()
    {
        codes = null;
    }
}
