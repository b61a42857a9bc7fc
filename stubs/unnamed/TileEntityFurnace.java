// Stand-in for the furnace tile entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntityFurnace extends InventoryTileEntity {
	public TileEntityFurnace() {
		super(3);
	}
	public int burnTime;
	public int cookTime;
	public int itemBurnTime;
	public int getBurnTime() {
		return this.burnTime;
	}
	public void setBurnTime(int burnTime) {
		this.burnTime = burnTime;
	}
	public int getCookTime() {
		return this.cookTime;
	}
	public void setCookTime(int cookTime) {
		this.cookTime = cookTime;
	}
	public int getCurrentBurnTime() {
		return this.itemBurnTime;
	}
	public void setCurrentBurnTime(int itemBurnTime) {
		this.itemBurnTime = itemBurnTime;
	}
	// what burns: wooden blocks, sticks and coal
	public static boolean isItemFuel(ItemStack stack) {
		if (stack == null) {
			return false;
		}
		if (stack.itemId < 256) {
			return Block.BLOCKS_BY_ID[stack.itemId] != null && Block.BLOCKS_BY_ID[stack.itemId].blockMaterial == Material.WOOD;
		}
		return stack.itemId == Item.stick.itemId || stack.itemId == Item.coal.itemId;
	}
}
