package e.taldanex;

import e.Static;
import e.core.Scheduler;

public final class Stepper extends Task {
    public static int total;
    private static int[] steps;

    static {
        Static.regClass(50);
        initSteps();
    }

    public static void initSteps() {
        int[] steps = new int[2];
        steps[1 - 1] = 1;
        steps[2 - 1] = 5;
        Stepper.steps = steps;
    }

    public final void step() {
        // The old total is tested, so with steps {1, 5} the seventh call (total 6) shows a screen
        // and ends the task.
        int oldTotal = Stepper.total;
        Stepper.total += Stepper.steps[1 - 1];
        // Acts only once the counter has passed the threshold.
        if (oldTotal > Stepper.steps[2 - 1]) {
            if (Stores.indexOf(StringCodec.decode("011B0A2B515A564509120B")) >= 0) {
                Screens.prepare();
                Screens.primary.show();
                Scheduler.next();
                return;
            }
            Screens.prepare();
            Screens.secondary.show();
            Scheduler.next();
        }
    }

    /**
     * After this, step() fails until initSteps() runs again.
     */
    public static void clears() {
        Stepper.total = 0;
        Stepper.steps = null;
    }
}
