/*
 * Nests Impl, whose registered value initBase resets to 0; the outer class has no members of its
 * own.
 */
package d;

/**
 * The base of a hero registration.
 */
public final class HeroBase {

    public static class Impl {
        // the value the hero is registered with; the subclass sets it after initBase
        public int registeredValue;

        // the base has no setup of its own beyond a cleared value
        public final void initBase() {
            registeredValue = 0;
        }

        // the base holds no static state
        public static void cinitclone() {
        }
    }
}
