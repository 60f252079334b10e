/*
 * Mutable holder of three ints; the constructors fill second, then third, then first.
 */
package e.taldanex;

public final class Triple
{

	public int first;
	public int second;
	public int third;

	public Triple(int i, int j, int k)
	{
		super();
		second = i;
		third = j;
		first = k;
	}

	/**
	 * Here first keeps its default of 0.
	 */
	public Triple(int i, int j)
	{
		super();
		second = i;
		third = j;
	}

}
