/*
 * Registers two-way crafting recipes with a RecipeBuilder: between storage blocks and nine of
 * their material, and between a gold ingot and nine nuggets. For each table row, one recipe packs
 * the nine-item stack into the block and the other turns a single block back into that stack.
 */
package unnamed;

public class BlockItemRecipes
{
    /**
     * Each row is {Block, ItemStack}, and addRecipes casts index 0 and index 1 in that order, so a
     * row in any other order fails with a ClassCastException. The lapis row yields dye powder with
     * damage 4.
     */
    private Object[][] recipes = {{Block.GoldBlock, new ItemStack(Item.ingotGold, 9)}, {Block.IronBlock, new ItemStack(Item.ingotIron, 9)}, {Block.DiamondBlock, new ItemStack(Item.diamond, 9)}, {Block.EmeraldBlock, new ItemStack(Item.emerald, 9)}, {Block.LapisBlock, new ItemStack(Item.dyePowder, 9, 4)}};
    private static final String patternSymbol = "";

    public void addRecipes(RecipeBuilder r)
    {
        for (int i = 0; i < this.recipes.length; ++i)
        {
            Block block = (Block)this.recipes[i][0];
            ItemStack result = (ItemStack)this.recipes[i][1];
            r.addShapedRecipe(new ItemStack(block), new Object[] {patternSymbol, patternSymbol, patternSymbol, Character.valueOf('#'), result});
            r.addShapedRecipe(result, new Object[] {"#", Character.valueOf('#'), block});
        }

        r.addShapedRecipe(new ItemStack(Item.ingotGold), new Object[] {patternSymbol, patternSymbol, patternSymbol, Character.valueOf('#'), Item.goldNugget});
        r.addShapedRecipe(new ItemStack(Item.goldNugget, 9), new Object[] {"#", Character.valueOf('#'), Item.ingotGold});
    }
}
