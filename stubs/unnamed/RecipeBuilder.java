// Stand-in for the crafting recipe registry singleton, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RecipeBuilder {
	private static final RecipeBuilder instance = new RecipeBuilder();
	private java.util.List recipes = new java.util.ArrayList();
	public static RecipeBuilder getInstance() {
		return instance;
	}
	public void addShapedRecipe(ItemStack result, Object... pattern) {
	}
	public void addShapeless(ItemStack result, Object... ingredients) {
	}
	public ItemStack findMatchingRecipe(ItemSlotArray grid, World world) {
		for (int i = 0; i < this.recipes.size(); ++i) {
			Placeable recipe = (Placeable)this.recipes.get(i);
			if (recipe.canPlace(grid, world)) {
				return recipe.takeItem(grid);
			}
		}
		return null;
	}
}
