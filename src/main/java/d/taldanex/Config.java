/*
 * Holds a title, level and Handle, and the single-argument constructor takes its level from a
 * shared default that cinitclone sets to 20.
 */
package d.taldanex;

import d.Static;

final public class Config {
static private int[] counters;

static{
        Static.regClass(86);cinitclone();
}

public Config(String name,Handle handle,int level){
        this.handle=handle;this.title=name;this.level=level;
        }

        public Config(){
        }

public String title;

public int level;

Handle handle;

public static void cinitclone(){
        counters=new int[1];counters[0]=20;
        }

public Config(String title){
        this.handle=Handle.DEFAULT;
        this.title=title;
        // After clears() sets counters to null, this line throws NullPointerException.
        this.level=counters[0];
        }

public static void clears(){
        counters=null;
        }
        }
