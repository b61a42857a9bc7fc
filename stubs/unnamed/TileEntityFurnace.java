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
	public static boolean isItemFuel(ItemStack stack) {
		return false;
	}
}
