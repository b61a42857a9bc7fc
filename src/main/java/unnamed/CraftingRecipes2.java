/*
 * Registers shapeless dye and wool recipes on the given RecipeBuilder. There is one wool recipe
 * for each dye metadata value from 0 to 15, then three recipes that turn a single block or item
 * into dye, then a set of recipes that mix dye stacks into another dye metadata value. The method
 * keeps no state of its own.
 */
package unnamed;

public class CraftingRecipes2 {

	public void registerRecipes(RecipeBuilder recipes) {
		int meta;
		// Each pass pairs dye metadata meta with a wool item of metadata 0. The result is wool
		// whose metadata comes from WoolBlock.invertMetaAlt(meta), so dye numbering and wool
		// numbering are not the same.
		for(meta = 0; meta < 16; ++meta) {
			recipes.addShapeless(new ItemStack(Block.WoolBlock, 1, WoolBlock.invertMetaAlt(meta)), new Object[]{new ItemStack(Item.dyePowder, 1, meta), new ItemStack(Item.itemsList[Block.WoolBlock.id], 1, 0)});
		}

		// Single-input recipes give two or three dye from one source, and the third ItemStack
		// argument picks the dye metadata.
		recipes.addShapeless(new ItemStack(Item.dyePowder, 2, 11), new Object[]{Block.DandelionBlock});
		recipes.addShapeless(new ItemStack(Item.dyePowder, 2, 1), new Object[]{Block.RoseBlock});
		recipes.addShapeless(new ItemStack(Item.dyePowder, 3, 15), new Object[]{Item.bone});
		// In every mixing recipe from here down, the output count equals the number of input
		// stacks. For example, dye 1 plus dye 15 gives 2 of dye 9, and four stacks give 4 of dye
		// 13.
		recipes.addShapeless(new ItemStack(Item.dyePowder, 2, 9), new Object[]{new ItemStack(Item.dyePowder, 1, 1), new ItemStack(Item.dyePowder, 1, 15)});
		recipes.addShapeless(new ItemStack(Item.dyePowder, 2, 14), new Object[]{new ItemStack(Item.dyePowder, 1, 1), new ItemStack(Item.dyePowder, 1, 11)});
		recipes.addShapeless(new ItemStack(Item.dyePowder, 2, 10), new Object[]{new ItemStack(Item.dyePowder, 1, 2), new ItemStack(Item.dyePowder, 1, 15)});
		// Dye 8 made here is an input to the next recipe, and dyes 5 and 9 made in these recipes
		// are inputs to the dye 13 recipes below.
		recipes.addShapeless(new ItemStack(Item.dyePowder, 2, 8), new Object[]{new ItemStack(Item.dyePowder, 1, 0), new ItemStack(Item.dyePowder, 1, 15)});
		recipes.addShapeless(new ItemStack(Item.dyePowder, 2, 7), new Object[]{new ItemStack(Item.dyePowder, 1, 8), new ItemStack(Item.dyePowder, 1, 15)});
		recipes.addShapeless(new ItemStack(Item.dyePowder, 3, 7), new Object[]{new ItemStack(Item.dyePowder, 1, 0), new ItemStack(Item.dyePowder, 1, 15), new ItemStack(Item.dyePowder, 1, 15)});
		recipes.addShapeless(new ItemStack(Item.dyePowder, 2, 12), new Object[]{new ItemStack(Item.dyePowder, 1, 4), new ItemStack(Item.dyePowder, 1, 15)});
		recipes.addShapeless(new ItemStack(Item.dyePowder, 2, 6), new Object[]{new ItemStack(Item.dyePowder, 1, 4), new ItemStack(Item.dyePowder, 1, 2)});
		recipes.addShapeless(new ItemStack(Item.dyePowder, 2, 5), new Object[]{new ItemStack(Item.dyePowder, 1, 4), new ItemStack(Item.dyePowder, 1, 1)});
		recipes.addShapeless(new ItemStack(Item.dyePowder, 2, 13), new Object[]{new ItemStack(Item.dyePowder, 1, 5), new ItemStack(Item.dyePowder, 1, 9)});
		// Dye 13 has three routes, taking two, three or four inputs, and each returns as many
		// items as it consumes.
		recipes.addShapeless(new ItemStack(Item.dyePowder, 3, 13), new Object[]{new ItemStack(Item.dyePowder, 1, 4), new ItemStack(Item.dyePowder, 1, 1), new ItemStack(Item.dyePowder, 1, 9)});
		recipes.addShapeless(new ItemStack(Item.dyePowder, 4, 13), new Object[]{new ItemStack(Item.dyePowder, 1, 4), new ItemStack(Item.dyePowder, 1, 1), new ItemStack(Item.dyePowder, 1, 1), new ItemStack(Item.dyePowder, 1, 15)});
	}
}
