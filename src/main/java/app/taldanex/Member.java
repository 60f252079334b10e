/*
 * A bare holder of one int id.
 */
package app.taldanex;

/** An entry of the group list; id is the character's id. */
public final class Member {
    public int id;
}
