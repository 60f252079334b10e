package e.base;

/** A sidekick that acts on a target character; the last action it took is kept. */
public class Sidekick {
    public int type;
    public Character target;
    public byte yourTurn;
    public byte battleType;

    public Sidekick(int type) {
        this.type = type;
    }

    public void action(Character target, byte yourTurn, byte battleType) {
        this.target = target;
        this.yourTurn = yourTurn;
        this.battleType = battleType;
    }
}
