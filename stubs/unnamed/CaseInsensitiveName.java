// Stand-in for the player-list entry, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CaseInsensitiveName {
	public final String name;
	public int ping;
	public CaseInsensitiveName(String name) {
		this.name = name;
	}
}
