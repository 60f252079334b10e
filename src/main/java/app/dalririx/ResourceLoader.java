/*
 * Resolves names through this class; a name without a leading slash is looked up inside
 * app.dalririx.
 */
package app.dalririx;

import java.io.InputStream;

/** Opens a resource shipped with the MIDlet; null when there is none. */
public final class ResourceLoader {

    public static InputStream open(String name) {
        return ResourceLoader.class.getResourceAsStream(name);
    }
}
