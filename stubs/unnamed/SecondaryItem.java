// Stand-in for the shaped crafting recipe, which no file of the tree holds: a grid matches its shape (a damage of -1 matches any).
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
	// the shape matches the 3x3 grid at some place, as it is or mirrored, and every other slot is empty
	public boolean canPlace(ItemSlotArray inv, World world) {
		for (int left = 0; left <= 3 - this.recipeWidth; ++left) {
			for (int top = 0; top <= 3 - this.recipeHeight; ++top) {
				if (this.matches(inv, left, top, false) || this.matches(inv, left, top, true)) {
					return true;
				}
			}
		}
		return false;
	}
	private boolean matches(ItemSlotArray inv, int left, int top, boolean mirrored) {
		for (int x = 0; x < 3; ++x) {
			for (int y = 0; y < 3; ++y) {
				int recipeX = x - left;
				int recipeY = y - top;
				ItemStack wanted = null;
				if (recipeX >= 0 && recipeY >= 0 && recipeX < this.recipeWidth && recipeY < this.recipeHeight) {
					wanted = this.recipeItems[(mirrored ? this.recipeWidth - recipeX - 1 : recipeX) + recipeY * this.recipeWidth];
				}
				ItemStack found = inv.getSlotAt(x, y);
				if (wanted == null ? found != null : found == null || found.itemId != wanted.itemId || wanted.getRawDamage() != -1 && wanted.getRawDamage() != found.getRawDamage()) {
					return false;
				}
			}
		}
		return true;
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
