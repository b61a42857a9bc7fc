// Stand-in for the smelting recipe registry, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ChanceRegistry {
	private static final ChanceRegistry instance = new ChanceRegistry();
	private java.util.Map smeltingList = new java.util.HashMap();
	public static ChanceRegistry getInstance() {
		return instance;
	}
	public ItemStack getSmeltingResult(int itemId) {
		// Always null here, because nothing fills the map, unlike the game's registry, which holds
		// its smelting recipes.
		return (ItemStack)this.smeltingList.get(Integer.valueOf(itemId));
	}
}
