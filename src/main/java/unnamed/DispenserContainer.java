/*
 * Lays out a dispenser window and moves stacks between its parts on shift-click. Container slots
 * 0–8 hold the dispenser's nine cells, 9–35 hold inventory indices 9–35, and 36–44 hold hotbar
 * indices 0–8. getStackInSlot relies on this order when it chooses a merge range.
 */
package unnamed;

public class DispenserContainer extends SlotContainer {
   private DispenserBlockEntity tileEntity;

   public DispenserContainer(Inventory inventory, DispenserBlockEntity tileEntity) {
      boolean flag = Block.enabled;
      this.tileEntity = tileEntity;

      // Slots are spaced 18 pixels apart. With Block.enabled true, the first two loops add nothing
      // and the hotbar loop stops after one slot.
      for (int row = 0; row < 3 && !flag; ++row) {
         for (int column = 0; column < 3; ++column) {
            this.addSlot(new Slot(tileEntity, column + row * 3, 62 + column * 18, 17 + row * 18));
         }
      }

      for (int row = 0; row < 3 && !flag; ++row) {
         for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
         }
      }

      for (int column = 0; column < 9; ++column) {
         this.addSlot(new Slot(inventory, column, 8 + column * 18, 142));
         if (flag) {
            break;
         }
      }
   }

   @Override
   public boolean canInteractWith(Player player) {
      return this.tileEntity.isUsableByPlayer(player);
   }

   @Override
   public ItemStack getStackInSlot(Player player, int i) {
      ItemStack result = null;
      Slot slot = (Slot)this.slots.get(i);
      if(slot != null && slot.getHasStack()) {
         ItemStack stack = slot.getStack();
         result = stack.copy();
         // Dispenser slots merge into the player range 9–44, and any other slot merges into 0–8.
         // If the merge reports failure, null is returned.
         if(i < 9) {
            if(!this.mergeItemStack(stack, 9, 45, true)) {
               return null;
            }
         } else if(!this.mergeItemStack(stack, 0, 9, false)) {
            return null;
         }

         if(stack.count == 0) {
            slot.putStack((ItemStack)null);
         } else {
            slot.onSlotChanged();
         }

         // Null here means no items moved. For example, a 64 stack that moves fully leaves count
         // 0, clears the slot and returns the copy of 64.
         if(stack.count == result.count) {
            return null;
         }

         slot.onPickupFromSlot(player, stack);
      }

      return result;
   }
}
