package unnamed;

public class BlockItemRecipes
{
    private Object[][] recipes = {{Blocks.blockOne, new ItemStack(Item.ingotOne, 9)}, {Blocks.blockTwo, new ItemStack(Item.ingotTwo, 9)}, {Blocks.blockThree, new ItemStack(Item.ingotThree, 9)}, {Blocks.blockFour, new ItemStack(Item.ingotFour, 9)}, {Blocks.blockFive, new ItemStack(Item.ingotFive, 9, 4)}};
    private static final String patternSymbol = "";

    public void addRecipes(RecipeBuilder r)
    {
        for (int i = 0; i < this.recipes.length; ++i)
        {
            Blocks block = (Blocks)this.recipes[i][0];
            ItemStack result = (ItemStack)this.recipes[i][1];
            r.addShapedRecipe(new ItemStack(block), new Object[] {patternSymbol, patternSymbol, patternSymbol, Character.valueOf('#'), result});
            r.addShapedRecipe(result, new Object[] {"#", Character.valueOf('#'), block});
        }

        r.addShapedRecipe(new ItemStack(Item.ingotOne), new Object[] {patternSymbol, patternSymbol, patternSymbol, Character.valueOf('#'), Item.nuggetOne});
        r.addShapedRecipe(new ItemStack(Item.nuggetOne, 9), new Object[] {"#", Character.valueOf('#'), Item.ingotOne});
    }
}
