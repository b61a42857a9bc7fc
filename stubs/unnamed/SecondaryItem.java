// Stand-in for the shaped crafting recipe, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SecondaryItem implements Placeable {
	public final int recipeWidth;
	public final int recipeHeight;
	public final ItemStack[] recipeItems;
	private ItemStack recipeOutput;
	public SecondaryItem(int recipeWidth, int recipeHeight, ItemStack[] recipeItems, ItemStack recipeOutput) {
		this.recipeWidth = recipeWidth;
		this.recipeHeight = recipeHeight;
		this.recipeItems = recipeItems;
		this.recipeOutput = recipeOutput;
	}
	public boolean canPlace(ItemSlotArray inv, World world) {
		return false;
	}
	public ItemStack takeItem(ItemSlotArray inv) {
		return this.recipeOutput.copy();
	}
	public int getCount() {
		return this.recipeWidth * this.recipeHeight;
	}
	public ItemStack getStack() {
		return this.recipeOutput;
	}
}
