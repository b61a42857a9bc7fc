package unnamed;

public class BlockItemRecipes
{
    private Object[][] recipes = {{Block.blockOne, new ItemStack(Item.ingotOne, 9)}, {Block.blockTwo, new ItemStack(Item.ingotTwo, 9)}, {Block.blockThree, new ItemStack(Item.ingotThree, 9)}, {Block.blockFour, new ItemStack(Item.ingotFour, 9)}, {Block.blockFive, new ItemStack(Item.ingotFive, 9, 4)}};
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

        r.addShapedRecipe(new ItemStack(Item.ingotOne), new Object[] {patternSymbol, patternSymbol, patternSymbol, Character.valueOf('#'), Item.nuggetOne});
        r.addShapedRecipe(new ItemStack(Item.nuggetOne, 9), new Object[] {"#", Character.valueOf('#'), Item.ingotOne});
    }
}
