package e;

import e.taldanex.Session;

public final class Core {
    /**
     * A condition on the session: check tells whether it holds, update tells it of a change.
     */
    public abstract static class EventFilter {
        public abstract boolean check(Session session);

        public abstract void update(Session session, byte kind, byte level);
    }
}
