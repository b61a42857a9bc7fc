/*
 * Joins a furnace tile entity's three slots and the player's inventory into one slot container,
 * and keeps the furnace's three progress values in step between sides. The constructor fixes the
 * slot order: furnace slots 0 to 2, the 27 main-inventory slots at 3 to 29, then the 9 hotbar
 * slots at 30 to 38. Every index in getStackInSlot depends on that order. addListener sends the
 * current values once and detectAndSendChanges sends only changed ones. updateProgressBar writes
 * received values back by the same ids 0, 1 and 2.
 */
package unnamed;

public class FurnaceContainer extends SlotContainer {

   private TileEntityFurnace furnace;
   /**
    * These hold the values last sent to listeners. They start at 0, so any nonzero furnace value
    * goes out on the first detectAndSendChanges.
    */
   private int cachedCookTime = 0;
   private int cachedBurnTime = 0;
   private int cachedFuelTime = 0;



   public FurnaceContainer(PlayerInventory playerInventory, TileEntityFurnace furnace) {
      this.furnace = furnace;
      // Slot 0 receives smeltable items and slot 1 receives fuel in getStackInSlot. Slot 2 is the
      // output slot.
      this.addSlot(new Slot(furnace, 0, 56, 17));
      this.addSlot(new Slot(furnace, 1, 56, 53));
      this.addSlot(new FurnaceOutputSlot(playerInventory.player, furnace, 2, 116, 35));

      int i;
      for(i = 0; i < 3; ++i) {
         for(int j = 0; j < 9; ++j) {
            // Player indices 9 to 35 become container slots 3 to 29, in rows of nine drawn 18
            // pixels apart. Example: i=1, j=2 maps inventory index 20 to container slot 14, drawn
            // at (44, 102).
            this.addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
         }
      }

      for(i = 0; i < 9; ++i) {
         // Hotbar indices 0 to 8 become container slots 30 to 38 on the bottom row.
         this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
      }

   }

   @Override
   public void addListener(InventoryListener listener) {
      super.addListener(listener);
      // A new listener gets all three values at once, because the caches only track changes since
      // the last send.
      listener.setMeta(this, 0, this.furnace.cookTime);
      listener.setMeta(this, 1, this.furnace.burnTime);
      listener.setMeta(this, 2, this.furnace.itemBurnTime);
   }

   @Override
   public void detectAndSendChanges() {
      super.detectAndSendChanges();

      // Every listener must receive the same changes, so the caches are updated only after the
      // loop. Updating them inside it would hide changes from every listener after the first.
      for(int i = 0; i < this.listeners.size(); ++i) {
         InventoryListener listener = (InventoryListener)this.listeners.get(i);
         if(this.cachedCookTime != this.furnace.cookTime) {
            listener.setMeta(this, 0, this.furnace.cookTime);
         }

         if(this.cachedBurnTime != this.furnace.burnTime) {
            listener.setMeta(this, 1, this.furnace.burnTime);
         }

         if(this.cachedFuelTime != this.furnace.itemBurnTime) {
            listener.setMeta(this, 2, this.furnace.itemBurnTime);
         }
      }

      this.cachedCookTime = this.furnace.cookTime;
      this.cachedBurnTime = this.furnace.burnTime;
      this.cachedFuelTime = this.furnace.itemBurnTime;
   }

   @Override
   public void updateProgressBar(int id, int value) {
      // The ids match addListener and detectAndSendChanges: 0 is cook time, 1 burn time and 2 item
      // burn time. Other ids are ignored.
      if(id == 0) {
         this.furnace.cookTime = value;
      }

      if(id == 1) {
         this.furnace.burnTime = value;
      }

      if(id == 2) {
         this.furnace.itemBurnTime = value;
      }

   }

   @Override
   public boolean canInteractWith(Player player) {
      return this.furnace.isUsableByPlayer(player);
   }

   /**
    * Moves the stack in slot index to another area of the container. It returns a copy of the
    * stack from before the move if any items moved, and null if the slot is empty, a merge fails
    * or nothing moved.
    */
   @Override
   public ItemStack getStackInSlot(Player player, int index) {
      boolean enabled = Block.enabled;
      ItemStack result = null;
      Slot slot = (Slot)this.slots.get(index);
      Slot currentSlot = slot;
      if(!enabled) {
         if(slot == null) {
            return result;
         }

         currentSlot = slot;
      }

      if(!enabled) {
         if(!currentSlot.getHasStack()) {
            return result;
         }

         currentSlot = slot;
      }

      // The final count comparison relies on mergeItemStack changing stack while result keeps the
      // original count.
      ItemStack stack = currentSlot.getStack();
      result = stack.copy();
      int target = index;
      int expected = 2;

      done: {
         noMatch: {
            if(!enabled) {
               // For the output slot, items merge into player slots 3 to 39 with the reverse flag
               // set. onStackChanged then gets the stacks from after and before the move.
               if(target == expected) {
                  if(!this.mergeItemStack(stack, 3, 39, true)) {
                     return null;
                  }

                  slot.onStackChanged(stack, result);
                  if(!enabled) {
                     target = stack.count;
                     break done;
                  }
               }

               target = index;
               if(enabled) {
                  break noMatch;
               }

               // The fuel slot (index 1) takes the else branch below and, like the input slot,
               // empties into player slots 3 to 39.
               expected = 1;
            }

            if(target != expected) {
               target = index;
               if(!enabled) {
                  if(target != 0) {
                     // From a player slot, an item with a smelting result goes to the input slot.
                     // Otherwise, a fuel item goes to the fuel slot.
                     ItemStack smeltResult = ChanceRegistry.getInstance().getSmeltingResult(stack.getItem().itemId);
                     if(!enabled) {
                        if(smeltResult != null) {
                           target = this.mergeItemStack(stack, 0, 1, false)?1:0;
                           if(!enabled) {
                              if(target == 0) {
                                 return null;
                              }

                              target = stack.count;
                           }
                           break done;
                        }

                        smeltResult = stack;
                     }

                     target = TileEntityFurnace.isItemFuel(smeltResult)?1:0;
                     if(!enabled) {
                        if(target != 0) {
                           target = this.mergeItemStack(stack, 1, 2, false)?1:0;
                           if(!enabled) {
                              if(target == 0) {
                                 return null;
                              }

                              target = stack.count;
                           }
                           break done;
                        }

                        target = index;
                     }

                     // Other items move between the two player areas. Main inventory (3 to 29)
                     // goes to the hotbar range 30 to 39, and the hotbar (30 to 38) goes to the
                     // main range 3 to 30.
                     int boundary = 3;
                     range: {
                        if(!enabled) {
                           if(target >= boundary) {
                              target = index;
                              boundary = 30;
                              if(enabled) {
                                 break range;
                              }

                              if(target < boundary) {
                                 target = this.mergeItemStack(stack, 30, 39, false)?1:0;
                                 if(!enabled) {
                                    if(target == 0) {
                                       return null;
                                    }

                                    target = stack.count;
                                 }
                                 break done;
                              }
                           }

                           target = index;
                           if(enabled) {
                              break done;
                           }

                           boundary = 30;
                        }
                     }

                     if(target >= boundary) {
                        target = index;
                        if(enabled) {
                           break done;
                        }

                        if(target < 39) {
                           target = this.mergeItemStack(stack, 3, 30, false)?1:0;
                           if(enabled) {
                              break done;
                           }

                           if(target == 0) {
                              return null;
                           }
                        }
                     }

                     target = stack.count;
                     break done;
                  }

                  // The input slot (index 0) empties into the player slots.
                  target = this.mergeItemStack(stack, 3, 39, false)?1:0;
               }
            } else {
               target = this.mergeItemStack(stack, 3, 39, false)?1:0;
            }
         }

         if(!enabled) {
            if(target == 0) {
               return null;
            }

            target = stack.count;
         }
      }

      // A count of 0 means the whole stack moved, so the slot is cleared; otherwise the slot is
      // only marked changed.
      if(target == 0) {
         slot.putStack((ItemStack)null);
         if(enabled) {
            slot.onSlotChanged();
         }
      } else {
         slot.onSlotChanged();
      }

      // Equal counts mean nothing moved, so null is returned before onPickupFromSlot is called.
      if(stack.count == result.count) {
         return null;
      }

      slot.onPickupFromSlot(player, stack);
      return result;
   }
}
