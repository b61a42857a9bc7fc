// Stand-in for the key node of a document map entry, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MapKey {
	private String name;
	public String getName() {
		return this.name;
	}
}
