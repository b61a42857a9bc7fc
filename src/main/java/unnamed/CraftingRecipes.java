/*
 * Registers shaped recipes with a builder: one sword per material from a shared pattern, then a
 * bow and four arrows. The bow's rows come from strings built once in the static initializer by
 * decode, which XORs each character with a key that repeats every five characters.
 */
package unnamed;

public class CraftingRecipes {
   private String[][] pattern = new String[][]{{"", "", "#"}};
   /**
    * Row 0 lists materials and each later row lists results in the same column order, so column 2
    * pairs Item.ingotIron with Item.swordIron.
    */
   private Object[][] ingredients = new Object[][]{{Block.WoodBlock, Block.CobblestoneBlock, Item.ingotIron, Item.diamond, Item.ingotGold}, {Item.swordWood, Item.swordStone, Item.swordIron, Item.swordDiamond, Item.swordGold}};
   
   /**
    * Creates recipes.
    */
   public void registerRecipes(RecipeBuilder builder) {
      int materialIndex;
      for(materialIndex = 0; materialIndex < this.ingredients[0].length; ++materialIndex) {
         Object material = this.ingredients[0][materialIndex];
         
         // Runs once per result row, so pattern needs at least as many rows as ingredients has
         // result rows; here there is one of each.
         for(int row = 0; row < this.ingredients.length - 1; ++row) {
            Item result = (Item)this.ingredients[row + 1][materialIndex];
            builder.addShapedRecipe(new ItemStack(result), this.pattern[row], '#', Item.stick, 'X', material);
         }
      }
      
      builder.addShapedRecipe(new ItemStack(Item.bow, 1), recipeStrings[1], recipeStrings[0], recipeStrings[1], 'X', Item.string, '#', Item.stick);
      builder.addShapedRecipe(new ItemStack(Item.arrow, 4), "", "#", "", 'Y', Item.feather, 'X', Item.flint, '#', Item.stick);
   }
   
   private static final String[] recipeStrings;
   
   static {
      String[] strings = new String[2];
      strings[0] = decode("");
      strings[1] = decode("");
      recipeStrings = strings;
   }
   
   /**
    * XORs each character with a repeating five-value key. The first character
    * is always processed, so the input must not be empty.
    */
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;
      while (index < chars.length) {
         int keyPart;
         switch(index % 5) {
         case 0:
            keyPart = 125;
            break;
         case 1:
            keyPart = 24;
            break;
         case 2:
            keyPart = 77;
            break;
         case 3:
            keyPart = 37;
            break;
         default:
            keyPart = 5;
         }
         
         chars[index] = (char)(chars[index] ^ keyPart);
         index++;
      }
      
      // XOR with the same key is its own inverse, and intern returns the shared canonical
      // instance.
      return (new String(chars)).intern();
   }
}
