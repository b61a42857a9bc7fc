/*
 * Holds one protected int, set only by the constructor.
 */
package unnamed;

public class IndexHolder
{

	protected int value;

    public IndexHolder(int value)
    {
        this.value = value;
    }

}
