// Stand-in for the creative inventory tab, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CreativeTab {
	public static CreativeTab BUILDING;
	public static CreativeTab DECORATION;
	public static CreativeTab REDSTONE;
	public static CreativeTab MISC;
	public static CreativeTab TOOLS;
	public static CreativeTab TRANSPORT;
	public static CreativeTab COMBAT;
	public static CreativeTab FOOD;
	public static CreativeTab BUCKET;
	public static CreativeTab creativeTab;
	public static CreativeTab searchTab;
	private int tabIndex;
	public int getTabIndex() {
		return this.tabIndex;
	}
	public static final CreativeTab[] tabs = new CreativeTab[12];
	public static CreativeTab inventoryTab;
	private String label;
	private String backgroundName;
	private Item iconItem;
	private boolean drawTitle = true;
	private boolean scrollbar = true;
	public String getLabel() {
		return this.label;
	}
	public String getBackgroundName() {
		return this.backgroundName;
	}
	public Item getIconItem() {
		return this.iconItem;
	}
	public boolean drawsTitle() {
		return this.drawTitle;
	}
	public boolean hasScrollbar() {
		return this.scrollbar;
	}
	public int getColumn() {
		return this.tabIndex % 6;
	}
	public boolean isTopRow() {
		return this.tabIndex < 6;
	}
	public void addItems(java.util.List items) {
	}
}
