package d.taldanex;

import java.util.Hashtable;

/**
 * A table keyed by numbers.
 */
public final class IdMap extends Hashtable {
    public final Object put(int key, Object value) {
        return put(new Integer(key), value);
    }

    public final Object get(int key) {
        return get(new Integer(key));
    }
}
