/*
 * Base element whose release, dispatch and broadcast do nothing here, so a subclass overrides the
 * ones it needs. released starts false.
 */
package e.taldanex;

/**
 * An element of a Registry: release() advances it and sets released once it is done; the two
 * draw passes paint it.
 */
public class Element {
    public boolean released;

    public void release() {
    }

    public void dispatch(GraphicsWrapper g, int a, int b) {
    }

    public void broadcast(GraphicsWrapper g, int a, int b) {
    }
}
