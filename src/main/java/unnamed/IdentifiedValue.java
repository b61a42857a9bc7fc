/*
 * Read-only view of a value with an int index, an int meta and a name.
 */
package unnamed;

public interface IdentifiedValue {

    public int getIndex ();

    public int getMeta ();

    public String getName ();

}
