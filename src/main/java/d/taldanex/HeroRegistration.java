package d.taldanex;

import d.HeroBase;
import d.Static;

public final class HeroRegistration
extends HeroBase.Impl {
    private static int[] intTable;

    static {
        // register this class with the runtime, then run the static setup from another part
        Static.regClass(117);
        HeroRegistration.cinitclone();
    }

    public HeroRegistration() {
        // Base setup runs first, so registeredValue is assigned only after it completes.
        super.initBase();
        this.registeredValue = HeroDefaults.defaultValue;
    }
}
