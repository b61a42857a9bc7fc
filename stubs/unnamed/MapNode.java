// Stand-in for an achievement on the achievement map, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MapNode extends TextFormats {
	public int gridX;
	public int gridY;
	public MapNode parent;
	public ItemStack blockRef;
	private boolean flagged;
	private String title;
	private String name;
	public boolean isFlagged() {
		return this.flagged;
	}
	public String getTitle() {
		return this.title;
	}
	public String getName() {
		return this.name;
	}
	public MapNode(int id, String name) {
		super(id, name);
		this.title = name;
		this.name = name;
	}
	public boolean isItemStackRef() {
			return true;
		}
}
