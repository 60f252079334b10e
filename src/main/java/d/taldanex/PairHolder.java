package d.taldanex;

/**
 * Stores the passed items themselves, not copies; both fields stay publicly reassignable.
 */
public final class PairHolder {

    public Item left;
    public Item right = new Item();

    public PairHolder(
      final Item first,
      final Item second
      ) {
      left = new Item();
      // right takes the first argument, left the second
      right = first;
      left = second;
    }

}
