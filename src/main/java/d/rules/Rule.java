/*
 * Declares no state, so each subclass keeps whatever its two methods need.
 */
package d.rules;

import d.taldanex.GameContext;

/**
 * A condition on the game context: check tells whether it holds, apply tells it of a change.
 */
public abstract class Rule {
    public abstract boolean check(GameContext context);

    public abstract void apply(GameContext context, byte rate, byte fee);
}
