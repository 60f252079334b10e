/*
 * update is final and only calls step, so all of a subclass's per-tick work goes in step.
 */
package e.taldanex;

/** A task the runner steps once per tick. */
public abstract class Task extends e.core.Task {

    public abstract void step();

    protected final void update() {
        step();
    }
}
