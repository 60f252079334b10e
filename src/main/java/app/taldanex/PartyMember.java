/*
 * Party entries are matched against the player by charId.
 */
package app.taldanex;

/** A member of the player's party; character is null while the member is on another map. */
public final class PartyMember {
    public int charId;
    public GameChar character;
}
