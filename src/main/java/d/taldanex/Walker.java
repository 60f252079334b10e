package d.taldanex;

import d.Static;

public final class Walker extends Base
{
    public static int position;
    private static int bounds[];

    public static void cinitclone()
    {
        bounds = new int[2];
	    bounds[0] = 1;
        bounds[1] = 5;
    }
    
    public final void step()
    {
        int cachedPos = position;
        position = cachedPos + bounds[0];
        // Compares the pre-increment value, so starting from 0 the seventh call is the first to
        // pass.
        if(cachedPos > bounds[1])
        {
            if(Checker.check(StringDecoder.decode("011B0A2B515A564509120B")) >= 0)
            {
                Helper.start();
                Helper.foundHandler.finish();
            } else {
                Helper.start();
                Helper.missingHandler.finish();
            }
        }
    }

    public static void clears() {
        // After this, step() throws until cinitclone() runs again.
        bounds = null;
        position = 0;
    }

    static
    {
        Static.regClass(50);
        cinitclone();
    }
}
