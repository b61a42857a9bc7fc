/*
 * Matches a crafting grid holding exactly one copySource stack plus one or more copyBlank stacks
 * and nothing else, and yields copySource items, one for each filled slot.
 */
package unnamed;

public class StackMergeRecipe implements Placeable {
   public boolean canPlace(ItemSlotArray grid, World world) {
      int count = 0;
      ItemStack source = null;

      for (int i = 0; i < grid.getSizeInventory(); i++) {
         ItemStack stack = grid.getStackInSlot(i);
         // Empty slots are skipped; a second source or any other item rejects the grid at once.
         if (stack != null) {
            if (stack.itemId == Item.copySource.itemId) {
               if (source != null) {
                  return false;
               }

               source = stack;
            } else {
               if (stack.itemId != Item.copyBlank.itemId) {
                  return false;
               }

               // Counts slots, not items, so a blank slot holding several items still adds one.
               ++count;
            }
         }
      }

      return source != null && count > 0;
   }

   public int getCount() {
      return 9;
   }

   public ItemStack takeItem(ItemSlotArray grid) {
      int count = 0;
      ItemStack source = null;

      for (int i = 0; i < grid.getSizeInventory(); i++) {
         ItemStack stack = grid.getStackInSlot(i);
         if (stack != null) {
            if (stack.itemId == Item.copySource.itemId) {
               if (source != null) {
                  return null;
               }

               source = stack;
            } else {
               if (stack.itemId != Item.copyBlank.itemId) {
                  return null;
               }

               ++count;
            }
         }
      }

      if (source != null && count >= 1) {
         // Keeps the source's raw damage value; one source and three blank slots give a stack of
         // four.
         ItemStack result = new ItemStack(Item.copySource, count + 1, source.getRawDamage());
         if (source.hasDisplayName()) {
            result.setDisplayName(source.getDisplayName());
         }

         return result;
      }

      return null;
   }

   public ItemStack getStack() {
      return null;
   }
}
