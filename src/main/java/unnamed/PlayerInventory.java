/*
 * Holds a player's 36 main slots and 4 armour slots; the first nine main slots form the hotbar,
 * indexed by currentItem. Through the Inventory interface both arrays share one index range, where
 * 0 to 35 address main slots and 36 to 39 armour. Pickup goes through addItemStack, which repeats
 * insertItem until the stack is placed or a pass places nothing, preferring findMergeableSlot over
 * findEmptySlot. The held stack drives mining speed, harvest checks and entity damage, while
 * armour gives protection and takes wear. writeToNBT and readFromNBT save the slots as compounds
 * keyed by a slot byte, with armour offset by 100.
 */
package unnamed;

public class PlayerInventory implements Inventory {
    public ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack[] armorInventory = new ItemStack[4];
    /**
     * Selected hotbar slot. getCurrentItem treats values outside 0 to 8 as holding nothing, and
     * scrollHotbar keeps the value inside that range.
     */
    public int currentItem = 0;
    /**
     * Stack held before pickItem changed the selection; setCurrentBlock checks it.
     */
    private ItemStack previousHeldItem;
    public Player player;
    private ItemStack cursorItem;
    /**
     * Set by markDirty; nothing in this class clears it.
     */
    public boolean inventoryChanged = false;
    /**
     * STRINGS[0] is returned as the inventory name, and STRINGS[1] is the tag key under which each
     * saved stack's slot byte is stored.
     */
    private static final String[] STRINGS;

    static {
      String[] strings = new String[2];
      strings[0] = decode("");
      strings[1] = decode("");
      STRINGS = strings;
   }

    // XOR-decodes a string constant
    private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int i = 0;
      while (i < chars.length) {
         int key;
         switch(i % 5) {
         case 0:
            key = 106;
            break;
         case 1:
            key = 101;
            break;
         case 2:
            key = 68;
            break;
         case 3:
            key = 107;
            break;
         default:
            key = 1;
            break;
         }

         chars[i] = (char)(chars[i] ^ key);
         ++i;
      }

      return new String(chars).intern();
   }

    public PlayerInventory(Player player) {
      this.player = player;
   }

    public ItemStack getCurrentItem() {
      return this.currentItem < 9 && this.currentItem >= 0?this.mainInventory[this.currentItem]:null;
   }

    public static int getHotbarSize() {
      return 9;
   }

    private int findSlotByItemId(int itemId) {
      for(int slot = 0; slot < this.mainInventory.length; ++slot) {
         if(this.mainInventory[slot] != null && this.mainInventory[slot].itemId == itemId) {
            return slot;
         }
      }

      return -1;
   }

    private int findSlotByItemIdAndDamage(int itemId, int damage) {
      for(int slot = 0; slot < this.mainInventory.length; ++slot) {
         if(this.mainInventory[slot] != null && this.mainInventory[slot].itemId == itemId && this.mainInventory[slot].getDamage() == damage) {
            return slot;
         }
      }

      return -1;
   }

    private int findMergeableSlot(ItemStack s) {
      for(int slot = 0; slot < this.mainInventory.length; ++slot) {
         // A slot qualifies only if all of these hold: same item id, stackable, below both its own
         // maximum stack size and the limit of 64, same damage when the item has subtypes, and
         // equal tags.
         if(this.mainInventory[slot] != null && this.mainInventory[slot].itemId == s.itemId && this.mainInventory[slot].isStackable() && this.mainInventory[slot].count < this.mainInventory[slot].getMaxStackSize() && this.mainInventory[slot].count < this.getInventoryStackLimit() && (!this.mainInventory[slot].hasSubtypes() || this.mainInventory[slot].getDamage() == s.getDamage()) && ItemStack.areTagsEqual(this.mainInventory[slot], s)) {
            return slot;
         }
      }

      return -1;
   }

    public int findEmptySlot() {
      for(int slot = 0; slot < this.mainInventory.length; ++slot) {
         if(this.mainInventory[slot] == null) {
            return slot;
         }
      }

      return -1;
   }

    public void pickItem(int itemId, int damage, boolean matchDamage, boolean create) {
      this.previousHeldItem = this.getCurrentItem();
      int slot;
      // matchDamage decides whether the damage value must match too, or whether the first stack
      // with the id is taken.
      if(matchDamage) {
         slot = this.findSlotByItemIdAndDamage(itemId, damage);
      } else {
         slot = this.findSlotByItemId(itemId);
      }

      // A match in the hotbar is simply selected. A miss, or a match outside the hotbar, falls
      // through to creation, which happens only when create is set and the id is positive.
      if(slot >= 0 && slot < 9) {
         this.currentItem = slot;
      } else if(create && itemId > 0) {
         int emptySlot = this.findEmptySlot();
         // The selection moves to the first empty slot only if that slot lies in the hotbar;
         // otherwise the current slot is reused.
         if(emptySlot >= 0 && emptySlot < 9) {
            this.currentItem = emptySlot;
         }

         // If Item.itemsList has no entry for the id, setCurrentBlock receives null and changes
         // nothing.
         this.setCurrentBlock(Item.itemsList[itemId], damage);
      }

   }

    public void scrollHotbar(int n) {
      // Only the sign of n counts, so the selection moves one slot per call; positive n moves to
      // lower slots. Wrapping keeps it in 0 to 8, so slot 0 with n = 3 ends at 8.
      if(n > 0) {
         n = 1;
      }

      if(n < 0) {
         n = -1;
      }

      for(this.currentItem -= n; this.currentItem < 0; this.currentItem += 9) {
         ;
      }

      while(this.currentItem >= 9) {
         this.currentItem -= 9;
      }

   }

    public int removeItems(int itemId, int damage) {
      int removed = 0;

      for(int slot = 0; slot < this.mainInventory.length; ++slot) {
         ItemStack stack = this.mainInventory[slot];
         // An itemId or damage of -1 or below matches anything, so removeItems(-1, -1) empties all
         // main and armour slots and returns the total count removed.
         if(stack != null && (itemId <= -1 || stack.itemId == itemId) && (damage <= -1 || stack.getDamage() == damage)) {
            removed += stack.count;
            this.mainInventory[slot] = null;
         }
      }

      for(int slot = 0; slot < this.armorInventory.length; ++slot) {
         ItemStack stack = this.armorInventory[slot];
         if(stack != null && (itemId <= -1 || stack.itemId == itemId) && (damage <= -1 || stack.getDamage() == damage)) {
            removed += stack.count;
            this.armorInventory[slot] = null;
         }
      }

      return removed;
   }

    public void setCurrentBlock(Item item, int index) {
      if(item != null) {
         // If the item already sits in a main slot, that slot is overwritten with the currently
         // held stack.
         int slot = this.findSlotByItemIdAndDamage(item.itemId, index);
         if(slot >= 0) {
            this.mainInventory[slot] = this.mainInventory[this.currentItem];
         }

         // Stops without replacing the held slot when the previously held stack is usable and the
         // first match for its id and damage is the current slot.
         if(this.previousHeldItem != null && this.previousHeldItem.isUsable() && this.findSlotByItemIdAndDamage(this.previousHeldItem.itemId, this.previousHeldItem.getDamage()) == this.currentItem) {
            return;
         }

         // Otherwise the selected slot becomes a new stack of one, using index as the damage
         // value.
         this.mainInventory[this.currentItem] = new ItemStack(Item.itemsList[item.itemId], 1, index);
      }

   }

    /**
     * Returns how many of the stack's items were not placed; the passed stack's count is not
     * changed here, and addItemStack stores the result.
     */
    private int insertItem(ItemStack stack) {
      int itemId = stack.itemId;
      int remaining = stack.count;
      int maxStack = stack.getMaxStackSize();
      int slot;
      // Items with a maximum stack size of 1 are copied whole into the first empty slot, returning
      // 0. If there is no empty slot, the whole count is returned.
      if(maxStack == 1) {
         slot = this.findEmptySlot();
         if(slot >= 0) {
            if(this.mainInventory[slot] != null) {
               return 0;
            }

            this.mainInventory[slot] = ItemStack.copyOf(stack);
            return 0;
         }

         return remaining;
      } else {
         slot = this.findMergeableSlot(stack);
         if(slot < 0) {
            slot = this.findEmptySlot();
         }

         if(slot >= 0) {
            if(this.mainInventory[slot] == null) {
               // An empty target starts as a zero-count stack with the same id and damage and a
               // copy of any tag, so the limits below count from zero.
               this.mainInventory[slot] = new ItemStack(itemId, 0, stack.getDamage());
               if(stack.hasTag()) {
                  this.mainInventory[slot].setTag((NBTTagCompound)stack.getTag().copy());
               }
            }

            // The amount added is capped by the room left under both the item's maximum and the
            // inventory limit. For example, 40 items into a slot holding 50 of a 64-stack item add
            // 14 and return 26.
            int toAdd = remaining;
            if(toAdd > this.mainInventory[slot].getMaxStackSize() - this.mainInventory[slot].count) {
               toAdd = this.mainInventory[slot].getMaxStackSize() - this.mainInventory[slot].count;
            }

            if(toAdd > this.getInventoryStackLimit() - this.mainInventory[slot].count) {
               toAdd = this.getInventoryStackLimit() - this.mainInventory[slot].count;
            }

            // When there is no room at all, every remaining item is reported, which ends
            // addItemStack's loop.
            if(toAdd == 0) {
               return remaining;
            }

            remaining -= toAdd;
            this.mainInventory[slot].count += toAdd;
            this.mainInventory[slot].cooldown = 5;
            return remaining;
         } else {
            return remaining;
         }
      }
   }

    public void tickItems() {
      for(int slot = 0; slot < this.mainInventory.length; ++slot) {
         if(this.mainInventory[slot] != null) {
            this.mainInventory[slot].inventoryTick(this.player.world, this.player, slot, this.currentItem == slot);
         }
      }

   }

    /**
     * Removes one item from the first slot holding the id and clears the slot when its count
     * reaches zero; returns false if no slot holds the id.
     */
    public boolean consumeItem(int item) {
      int slot = this.findSlotByItemId(item);
      if(slot < 0) {
         return false;
      } else {
         if(--this.mainInventory[slot].count <= 0) {
            this.mainInventory[slot] = null;
         }

         return true;
      }
   }

    public boolean hasItem(int itemId) {
      int slot = this.findSlotByItemId(itemId);
      if(slot < 0) {
         return false;
      } else {
         return true;
      }
   }

    public boolean addItemStack(ItemStack stack) {
      // Undamaged stacks are inserted repeatedly, each pass adding to one slot, until the stack is
      // empty or a pass places nothing.
      if(!stack.isDamaged()) {
         int previousCount;
         do {
            previousCount = stack.count;
            stack.count = this.insertItem(stack);
         } while(stack.count > 0 && stack.count < previousCount);

         if(stack.count == previousCount && this.player.abilities.isCreativeMode) {
            stack.count = 0;
            return true;
         }

         // True when the whole stack was placed. A stack placed only in part keeps its leftover
         // count and yields false, except that creative mode clears the leftover and reports
         // success.
         return stack.count < previousCount;
      } else {
         // Damaged stacks never merge: a copy goes whole into the first empty slot with cooldown
         // 5, and the caller's stack count is set to zero.
         int slot = this.findEmptySlot();
         if(slot >= 0) {
            this.mainInventory[slot] = ItemStack.copyOf(stack);
            this.mainInventory[slot].cooldown = 5;
            stack.count = 0;
            return true;
         } else if(this.player.abilities.isCreativeMode) {
            stack.count = 0;
            return true;
         } else {
            return false;
         }
      }
   }

    /**
     * Indices from 36 upward address armour slots 0 to 3. If amount is at least the count, the
     * stack itself is removed and returned; otherwise splitStack returns the requested part and
     * the rest stays in the slot.
     */
    public ItemStack decreaseStackSize(int index, int amount) {
      ItemStack[] stacks = this.mainInventory;
      if(index >= this.mainInventory.length) {
         stacks = this.armorInventory;
         index -= this.mainInventory.length;
      }

      if(stacks[index] != null) {
         if(stacks[index].count <= amount) {
            ItemStack removed = stacks[index];
            stacks[index] = null;
            return removed;
         } else {
            ItemStack split = stacks[index].splitStack(amount);
            if(stacks[index].count == 0) {
               stacks[index] = null;
            }

            return split;
         }
      } else {
         return null;
      }
   }

    /**
     * Empties the slot and returns what it held, using the same combined index as
     * decreaseStackSize.
     */
    public ItemStack getStackInSlotOnClosing(int index) {
      ItemStack[] stacks = this.mainInventory;
      if(index >= this.mainInventory.length) {
         stacks = this.armorInventory;
         index -= this.mainInventory.length;
      }

      if(stacks[index] != null) {
         ItemStack removed = stacks[index];
         stacks[index] = null;
         return removed;
      }

      return null;
   }

    public void setInventorySlotContents(int index, ItemStack item) {
      ItemStack[] stacks = this.mainInventory;
      if(index >= stacks.length) {
         index -= stacks.length;
         stacks = this.armorInventory;
      }

      stacks[index] = item;
   }

    public float getDestroySpeed(Block block) {
      // Starts at 1 and is multiplied by the held stack's speed against the block, so an empty
      // hand mines at base speed.
      float speed = 1.0F;
      if(this.mainInventory[this.currentItem] != null) {
         speed *= this.mainInventory[this.currentItem].getDestroySpeed(block);
      }

      return speed;
   }

    /**
     * Each non-empty slot becomes one compound holding its slot byte, 0 to 35 for main slots and
     * 100 to 103 for armour, so both kinds share one list.
     */
    public NBTTagList writeToNBT(NBTTagList list) {
      for(int slot = 0; slot < this.mainInventory.length; ++slot) {
         if(this.mainInventory[slot] != null) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.setByte(STRINGS[1], (byte)slot);
            this.mainInventory[slot].writeToTag(tag);
            list.appendTag(tag);
         }
      }

      for(int slot = 0; slot < this.armorInventory.length; ++slot) {
         if(this.armorInventory[slot] != null) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.setByte(STRINGS[1], (byte)(slot + 100));
            this.armorInventory[slot].writeToTag(tag);
            list.appendTag(tag);
         }
      }

      return list;
   }

    public void readFromNBT(NBTTagList list) {
      // Both arrays are replaced before reading, so any slot absent from the list ends up empty.
      this.mainInventory = new ItemStack[36];
      this.armorInventory = new ItemStack[4];

      for(int i = 0; i < list.tagCount(); ++i) {
         NBTTagCompound tag = (NBTTagCompound)list.tagAt(i);
         // Masking with 255 reads the slot byte as 0 to 255. Entries outside 0 to 35 and 100 to
         // 103 are ignored, and so are entries whose stack fails to load.
         int slot = tag.getByte(STRINGS[1]) & 255;
         ItemStack stack = ItemStack.loadFromTag(tag);
         if(stack != null) {
            if(slot >= 0 && slot < this.mainInventory.length) {
               this.mainInventory[slot] = stack;
            }

            if(slot >= 100 && slot < this.armorInventory.length + 100) {
               this.armorInventory[slot - 100] = stack;
            }
         }
      }

   }

    public int getSizeInventory() {
      // Counts 36 main plus 4 armour slots, matching the combined index used by getStackInSlot.
      return this.mainInventory.length + 4;
   }

    public ItemStack getStackInSlot(int index) {
      ItemStack[] stacks = this.mainInventory;
      if(index >= stacks.length) {
         index -= stacks.length;
         stacks = this.armorInventory;
      }

      return stacks[index];
   }

    public String getInventoryName() {
      return STRINGS[0];
   }

    public int getInventoryStackLimit() {
      return 64;
   }

    public int getDamageVsEntity(Entity entity) {
      // Returns the held stack's getDurability against the entity, or 1 with an empty hand.
      ItemStack stack = this.getStackInSlot(this.currentItem);
      if(stack != null) {
         return stack.getDurability(entity);
      }

      return 1;
   }

    public boolean canHarvestBlock(Block block) {
      // Materials that need no tool can always be harvested; otherwise the held stack decides, and
      // an empty hand cannot harvest.
      if(block.blockMaterial.isToolNotRequired()) {
         return true;
      } else {
         ItemStack stack = this.getStackInSlot(this.currentItem);
         if(stack != null) {
            return stack.canHarvestBlock(block);
         } else {
            return false;
         }
      }
   }

    public ItemStack getArmorStack(int index) {
      return this.armorInventory[index];
   }

    public int getTotalArmorValue() {
      int total = 0;

      for(int slot = 0; slot < this.armorInventory.length; ++slot) {
         if(this.armorInventory[slot] != null && this.armorInventory[slot].getItem() instanceof ItemArmor) {
            total += ((ItemArmor)this.armorInventory[slot].getItem()).damageReduceAmount;
         }
      }

      return total;
   }

    public void damageArmor(int n) {
      // Each armour piece takes a quarter of n, at least 1: n = 10 gives 2 and n = 3 gives 1.
      // Pieces whose count drops to 0 are removed.
      int armorDamage = n / 4;
      if(armorDamage < 1) {
         armorDamage = 1;
      }

      for(int slot = 0; slot < this.armorInventory.length; ++slot) {
         if(this.armorInventory[slot] != null && this.armorInventory[slot].getItem() instanceof ItemArmor) {
            this.armorInventory[slot].damageItem(armorDamage, this.player);
            if(this.armorInventory[slot].count == 0) {
               this.armorInventory[slot] = null;
            }
         }
      }
   }

    public void dropAllItems() {
      for(int slot = 0; slot < this.mainInventory.length; ++slot) {
         if(this.mainInventory[slot] != null) {
            // Each stack is dropped through the player and its slot cleared, main slots first,
            // then armour.
            this.player.dropItemEntity(this.mainInventory[slot], true);
            this.mainInventory[slot] = null;
         }
      }

      for(int slot = 0; slot < this.armorInventory.length; ++slot) {
         if(this.armorInventory[slot] != null) {
            this.player.dropItemEntity(this.armorInventory[slot], true);
            this.armorInventory[slot] = null;
         }
      }

   }

    public void markDirty() {
      this.inventoryChanged = true;
   }

    public void setCursorItem(ItemStack cursorItem) {
      this.cursorItem = cursorItem;
   }

    public ItemStack getCursorItem() {
      return this.cursorItem;
   }

    public boolean isUsableByPlayer(Player player) {
      if(this.player.isDead) {
         return false;
      }

      // Usable only while the owner is alive and within a squared distance of 64, that is 8
      // blocks, of the given player.
      if(player.getDistanceSqToEntity((Entity)this.player) > 64.0D) {
         return false;
      }

      return true;
   }

    public boolean hasMatchingItem(ItemStack stack) {
      // Armour slots are checked before main slots; any stack with the same item and damage counts
      // as a match.
      for(int slot = 0; slot < this.armorInventory.length; ++slot) {
         if(this.armorInventory[slot] != null && this.armorInventory[slot].isSameItemAndDamage(stack)) {
            return true;
         }
      }

      for(int slot = 0; slot < this.mainInventory.length; ++slot) {
         if(this.mainInventory[slot] != null && this.mainInventory[slot].isSameItemAndDamage(stack)) {
            return true;
         }
      }

      return false;
   }

    public void openInventory() {
   }

    public void closeInventory() {
   }

    public void copyFrom(PlayerInventory other) {
      // Each slot is replaced with ItemStack.copyOf of the other inventory's slot, and the
      // selection is copied too; the cursor item and previous held item stay as they were.
      for(int slot = 0; slot < this.mainInventory.length; ++slot) {
         this.mainInventory[slot] = ItemStack.copyOf(other.mainInventory[slot]);
      }

      for(int slot = 0; slot < this.armorInventory.length; ++slot) {
         this.armorInventory[slot] = ItemStack.copyOf(other.armorInventory[slot]);
      }

      this.currentItem = other.currentItem;
   }
}
