// Stand-in for the creative inventory tab, which no file of the tree holds: the tabs by index, each listing the items shown on it.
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
		// Always null here, as nothing sets it. Each of the game's tabs carries its own label.
		return this.label;
	}
	public String getBackgroundName() {
		return this.backgroundName;
	}
	// the first item listed on the tab, stone for an empty one
	public Item getIconItem() {
		if (this.iconItem == null) {
			java.util.List items = new java.util.ArrayList();
			this.addItems(items);
			this.iconItem = items.isEmpty() ? Item.itemsList[Block.StoneBlock.id] : ((ItemStack)items.get(0)).getItem();
		}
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
	private CreativeTab(int tabIndex) {
		this.tabIndex = tabIndex;
		tabs[tabIndex] = this;
	}
	// the items whose tab this is (every item on the search tab)
	public void addItems(java.util.List items) {
		for (int id = 0; id < Item.itemsList.length; ++id) {
			Item item = Item.itemsList[id];
			if (item != null && (item.getCreativeTab() == this || this == searchTab)) {
				items.add(new ItemStack(item));
			}
		}
	}
	static {
		BUILDING = new CreativeTab(0);
		DECORATION = new CreativeTab(1);
		REDSTONE = new CreativeTab(2);
		TRANSPORT = new CreativeTab(3);
		MISC = new CreativeTab(4);
		searchTab = new CreativeTab(5);
		FOOD = new CreativeTab(6);
		TOOLS = new CreativeTab(7);
		COMBAT = new CreativeTab(8);
		BUCKET = new CreativeTab(9);
		creativeTab = new CreativeTab(10);
		inventoryTab = new CreativeTab(11);
		// Only the scrollbar is turned off. The game's inventory tab also hides its title and has
		// its own background.
		inventoryTab.scrollbar = false;
	}
}
