package unnamed;

public class CraftingRecipes {
   private String[][] pattern = new String[][]{{"", "", "#"}};
   private Object[][] ingredients = new Object[][]{{Block.planks, Block.cobblestone, Items.ingotIron, Items.diamond, Items.ingotGold}, {Items.swordWood, Items.swordStone, Items.swordIron, Items.swordDiamond, Items.swordGold}};
   
   /**
    * Creates recipes.
    */
   public void registerRecipes(RecipeBuilder builder) {
      int materialIndex;
      for(materialIndex = 0; materialIndex < this.ingredients[0].length; ++materialIndex) {
         Object material = this.ingredients[0][materialIndex];
         
         for(int row = 0; row < this.ingredients.length - 1; ++row) {
            Items result = (Items)this.ingredients[row + 1][materialIndex];
            builder.addShaped(new ItemStack(result), this.pattern[row], '#', Items.stick, 'X', material);
         }
      }
      
      builder.addShaped(new ItemStack(Items.bow, 1), recipeStrings[1], recipeStrings[0], recipeStrings[1], 'X', Items.string, '#', Items.stick);
      builder.addShaped(new ItemStack(Items.arrow, 4), "", "#", "", 'Y', Items.feather, 'X', Items.flint, '#', Items.stick);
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
      do {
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
      } while (index < chars.length);
      
      return (new String(chars)).intern();
   }
}
