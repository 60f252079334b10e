/*
 * Four public ints with no behaviour; callers set and read them directly.
 */
package e.taldanex;

/**
 * Plain holder with no checks; all four values start at zero until assigned.
 */
public final class StatValues {
    public int value1;
    public int value2;
    public int value3;
    public int value4;
}
