/*
 * Keeps one global switch that class loading turns on through cinitclone and clears turns off
 * again.
 */
package e.taldanex;

import e.Static;

public final class Flags
    {

        public static boolean enabled;
        private static int[]  constants;

        public Flags()
        {
        }

        public static void cinitclone()
        {
            constants = new int[1];
            constants[0] = 1;
            // Slot 0 holds 1, so enabled becomes true.
            enabled = constants[0] != 0;
        }

        public static void clears()
        {
            constants = null;
            enabled = false;
        }

        static 
        {
            Static.regClass(79);
            cinitclone();
        }
    }
