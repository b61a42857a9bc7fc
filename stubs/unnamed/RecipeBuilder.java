// Stand-in for the crafting recipe registry singleton, which no file of the tree holds: it gathers the tree's recipes (shaped, shapeless and the special ones), larger ones first, and finds the one a crafting grid matches.
package unnamed;

public class RecipeBuilder {
	private static final RecipeBuilder instance = new RecipeBuilder();
	private java.util.List recipes = new java.util.ArrayList();
	private RecipeBuilder() {
		new CraftingRecipes().registerRecipes(this);
		new CraftingRecipes2().registerRecipes(this);
		new BlockItemRecipes().addRecipes(this);
		this.recipes.add(new ItemPlacementMob());
		this.recipes.add(new StackMergeRecipe());
		this.recipes.add(new LeatherDyeRecipe());
		java.util.Collections.sort(this.recipes, new SortComparator(this));
	}
	public static RecipeBuilder getInstance() {
		return instance;
	}
	// rows of key characters, as strings or one array of them (shorter rows are filled out with blanks), then pairs of a key and its item, block (any variant) or stack; a shape with no key in it has nothing to match and is left out
	public void addShapedRecipe(ItemStack result, Object... pattern) {
		int i = 0;
		int width = 0;
		java.util.List rows = new java.util.ArrayList();
		if (pattern[i] instanceof String[]) {
			rows.addAll(java.util.Arrays.asList((String[])pattern[i++]));
		}
		while (pattern[i] instanceof String) {
			rows.add(pattern[i++]);
		}
		for (int y = 0; y < rows.size(); ++y) {
			width = Math.max(width, ((String)rows.get(y)).length());
		}
		java.util.Map keys = new java.util.HashMap();
		for (; i < pattern.length; i += 2) {
			keys.put(pattern[i], ingredient(pattern[i + 1]));
		}
		ItemStack[] items = new ItemStack[width * rows.size()];
		boolean any = false;
		for (int y = 0; y < rows.size(); ++y) {
			String row = (String)rows.get(y);
			for (int x = 0; x < row.length(); ++x) {
				ItemStack item = (ItemStack)keys.get(Character.valueOf(row.charAt(x)));
				if (item != null) {
					items[x + y * width] = item.copy();
					any = true;
				}
			}
		}
		if (any) {
			this.recipes.add(new SecondaryItem(width, rows.size(), items, result));
		}
	}
	public void addShapeless(ItemStack result, Object... ingredients) {
		java.util.List items = new java.util.ArrayList();
		for (int i = 0; i < ingredients.length; ++i) {
			items.add(ingredient(ingredients[i]));
		}
		this.recipes.add(new ChainMatcher(result, items));
	}
	private static ItemStack ingredient(Object thing) {
		if (thing instanceof Item) {
			return new ItemStack((Item)thing);
		}
		if (thing instanceof Block) {
			return new ItemStack((Block)thing, 1, -1);
		}
		return ((ItemStack)thing).copy();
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
