package d.taldanex;

/**
 * Plain data holder; strings start null and count zero until assigned.
 */
public final class LabelInfo {
  public String name;
  public String label;
  public int count;
}
