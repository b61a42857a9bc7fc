/*
 * Keeps a 27-slot chest inventory, saves and loads it through NBT, links the chest to adjacent
 * chests and animates its lid from the number of players viewing it. Each tick, updateEntity first
 * re-runs the neighbour scan when the updated flag is clear, then recounts viewers on the server
 * and moves the lid. openInventory and closeInventory change the viewer count and broadcast it as
 * event 1, and receiveClientEvent copies that count back in. Only the chest with no north or west
 * neighbour plays the lid sounds, so a joined pair sounds once.
 */
package unnamed;

import java.util.Iterator;

public class ChestBlockEntity extends TileEntity implements Inventory {
   /**
    * Indexed directly by slot number; readFromNBT replaces this array with one of
    * getSizeInventory() length.
    */
   private ItemStack[] items = new ItemStack[36];
   /**
    * Marks the neighbour fields as current; updateContainingBlockInfo and verifyNeighbor clear it
    * so the next updateConnections rescans.
    */
   public boolean updated = false;
   /**
    * Set by updateConnections when the adjacent block at z-1, x+1, x-1 or z+1 is a chest,
    * otherwise null.
    */
   public ChestBlockEntity northNeighbor;
   public ChestBlockEntity eastNeighbor;
   public ChestBlockEntity westNeighbor;
   public ChestBlockEntity southNeighbor;
   /**
    * Kept between 0 (closed) and 1 (open); prevLidAngle holds the value from the previous tick.
    */
   public float lidAngle;
   public float prevLidAngle;
   public int playersUsing;
   /**
    * Counts calls to updateEntity and spaces out the server-side viewer recount.
    */
   private int ticks;

   public int getSizeInventory() {
      return 27;
   }

   public ItemStack getStackInSlot(int slot) {
      return this.items[slot];
   }

   /**
    * A request at least as large as the stack removes the whole stack; otherwise it splits off the
    * amount, e.g. 10 items with amount 4 returns 4 and leaves 6.
    */
   public ItemStack decreaseStackSize(int slot, int amount) {
      if (this.items[slot] != null) {
         ItemStack stack;
         if (this.items[slot].count <= amount) {
            stack = this.items[slot];
            this.items[slot] = null;
            this.markDirty();
            return stack;
         } else {
            stack = this.items[slot].splitStack(amount);
            if (this.items[slot].count == 0) {
               this.items[slot] = null;
            }

            this.markDirty();
            return stack;
         }
      } else {
         return null;
      }
   }

   /**
    * Empties the slot without calling markDirty.
    */
   public ItemStack getStackInSlotOnClosing(int slot) {
      if (this.items[slot] != null) {
         ItemStack stack = this.items[slot];
         this.items[slot] = null;
         return stack;
      } else {
         return null;
      }
   }

   public void setInventorySlotContents(int slot, ItemStack stack) {
      this.items[slot] = stack;
      // The clamp changes the caller's stack object itself, so a stack of 70 stored here becomes
      // 64.
      if (stack != null && stack.count > this.getInventoryStackLimit()) {
         stack.count = this.getInventoryStackLimit();
      }

      this.markDirty();
   }

   public String getInventoryName() {
      return decodedStrings[2];
   }

   @Override
   public void readFromNBT(NBTTagCompound tag) {
      super.readFromNBT(tag);
      NBTTagList items = tag.getTagList(decodedStrings[1]);
      this.items = new ItemStack[this.getSizeInventory()];

      for(int i = 0; i < items.tagCount(); ++i) {
         NBTTagCompound item = (NBTTagCompound)items.tagAt(i);
         // Masking turns the signed byte into 0..255, so a stored -1 reads as 255 and is then
         // dropped by the range check.
         int slot = item.getByte(decodedStrings[0]) & 255;
         if (slot >= 0 && slot < this.items.length) {
            this.items[slot] = ItemStack.loadFromTag(item);
         }
      }

   }

   @Override
   public void writeToNBT(NBTTagCompound tag) {
      super.writeToNBT(tag);
      NBTTagList items = new NBTTagList();

      // Only filled slots are written, each tagged with its index as a byte.
      for(int i = 0; i < this.items.length; ++i) {
         if (this.items[i] != null) {
            NBTTagCompound item = new NBTTagCompound();
            item.setByte(decodedStrings[0], (byte)i);
            this.items[i].writeToTag(item);
            items.appendTag(item);
         }
      }

      tag.setTag(decodedStrings[1], items);
   }

   public int getInventoryStackLimit() {
      return 64;
   }

   public boolean isUsableByPlayer(Player player) {
      if (this.world.getBlockEntity(this.xCoord, this.yCoord, this.zCoord) != this) {
         return false;
      } else {
         // 64.0 is a squared distance, so the player must be within 8 blocks of the chest's
         // centre.
         return !(player.getDistanceSq(this.xCoord + 0.5D, this.yCoord + 0.5D, this.zCoord + 0.5D) > 64.0D);
      }
   }

   @Override
   public void updateContainingBlockInfo() {
      super.updateContainingBlockInfo();
      this.updated = false;
   }

   /**
    * side tells which field of this chest should point back at the caller: 0 south, 1 west, 2
    * north, 3 east. An invalid caller or a mismatch clears updated, so this chest rescans on its
    * next tick.
    */
   private void verifyNeighbor(ChestBlockEntity neighbor, int side) {
      if (neighbor.isInvalid()) {
         this.updated = false;
      } else if (this.updated) {
         switch(side) {
            case 0:
               if (this.southNeighbor != neighbor) {
                  this.updated = false;
               }
               break;
            case 1:
               if (this.westNeighbor != neighbor) {
                  this.updated = false;
               }
               break;
            case 2:
               if (this.northNeighbor != neighbor) {
                  this.updated = false;
               }
               break;
            case 3:
               if (this.eastNeighbor != neighbor) {
                  this.updated = false;
               }
         }
      }

   }

   public void updateConnections() {
      if (!this.updated) {
         this.updated = true;
         this.northNeighbor = null;
         this.eastNeighbor = null;
         this.westNeighbor = null;
         this.southNeighbor = null;
         // The cast assumes every chest block holds a ChestBlockEntity.
         if (this.world.getBlockId(this.xCoord - 1, this.yCoord, this.zCoord) == Block.ChestBlock.id) {
            this.westNeighbor = (ChestBlockEntity)this.world.getBlockEntity(this.xCoord - 1, this.yCoord, this.zCoord);
         }

         if (this.world.getBlockId(this.xCoord + 1, this.yCoord, this.zCoord) == Block.ChestBlock.id) {
            this.eastNeighbor = (ChestBlockEntity)this.world.getBlockEntity(this.xCoord + 1, this.yCoord, this.zCoord);
         }

         if (this.world.getBlockId(this.xCoord, this.yCoord, this.zCoord - 1) == Block.ChestBlock.id) {
            this.northNeighbor = (ChestBlockEntity)this.world.getBlockEntity(this.xCoord, this.yCoord, this.zCoord - 1);
         }

         if (this.world.getBlockId(this.xCoord, this.yCoord, this.zCoord + 1) == Block.ChestBlock.id) {
            this.southNeighbor = (ChestBlockEntity)this.world.getBlockEntity(this.xCoord, this.yCoord, this.zCoord + 1);
         }

         // Each new neighbour is asked to confirm that it links back to this chest. If it does
         // not, it clears its own flag and rescans.
         if (this.northNeighbor != null) {
            this.northNeighbor.verifyNeighbor(this, 0);
         }

         if (this.southNeighbor != null) {
            this.southNeighbor.verifyNeighbor(this, 2);
         }

         if (this.eastNeighbor != null) {
            this.eastNeighbor.verifyNeighbor(this, 1);
         }

         if (this.westNeighbor != null) {
            this.westNeighbor.verifyNeighbor(this, 3);
         }
      }

   }

   @Override
   public void updateEntity() {
      super.updateEntity();
      this.updateConnections();
      ++this.ticks;
      // periodically recount the players that have this inventory open
      if (!this.world.clientSide && this.playersUsing != 0 && (this.ticks + this.xCoord + this.yCoord + this.zCoord) % 200 == 0) {
         // Adding the coordinates to the tick count staggers the recount, so chests at different
         // positions recount on different ticks, each once every 200.
         this.playersUsing = 0;
         float range = 5.0F;
         // The box reaches 5 blocks past each face of the chest, from x-5 to x+6 on the x axis and
         // likewise on y and z.
         Iterator iterator = this.world.getEntitiesOfType(Player.class, AxisAlignedBB.obtainPooled().create(this.xCoord - range, this.yCoord - range, this.zCoord - range, this.xCoord + 1 + range, this.yCoord + 1 + range, this.zCoord + 1 + range)).iterator();

         while(iterator.hasNext()) {
            Player player = (Player)iterator.next();
            SlotContainer container = player.moveController;
            if (container instanceof ContainerChest) {
               Inventory inv = ((ContainerChest)container).getInventory();
               // A viewer of a joined double chest counts for both halves.
               if (inv == this || inv instanceof DoubleInventory && ((DoubleInventory)inv).contains(this)) {
                  ++this.playersUsing;
               }
            }
         }
      }

      this.prevLidAngle = this.lidAngle;
      float step = 0.1F;
      // Plays the opening sound only on the first tick of opening, while the lid is still at 0.
      if (this.playersUsing > 0 && this.lidAngle == 0.0F && this.northNeighbor == null && this.westNeighbor == null) {
         double xOff = this.xCoord + 0.5D;
         double zOff = this.zCoord + 0.5D;
         // Moving the sound half a block toward a south or east neighbour puts it at the centre of
         // the joined pair.
         if (this.southNeighbor != null) {
            zOff += 0.5D;
         }

         if (this.eastNeighbor != null) {
            xOff += 0.5D;
         }

         this.world.playSound(xOff, this.yCoord + 0.5D, zOff, decodedStrings[3], 0.5F, this.world.random.nextFloat() * 0.1F + 0.9F);
      }

      // The lid moves 0.1 per tick, so opening fully or closing fully takes 10 ticks, clamped to
      // 0..1.
      if (this.playersUsing == 0 && this.lidAngle > 0.0F || this.playersUsing > 0 && this.lidAngle < 1.0F) {
         float previousLidAngle = this.lidAngle;
         if (this.playersUsing > 0) {
            this.lidAngle += step;
         } else {
            this.lidAngle -= step;
         }

         if (this.lidAngle > 1.0F) {
            this.lidAngle = 1.0F;
         }

         float threshold = 0.5F;
         // The closing sound fires on the single tick the lid drops below 0.5, e.g. from 0.5 to
         // 0.4.
         if (this.lidAngle < threshold && previousLidAngle >= threshold && this.northNeighbor == null && this.westNeighbor == null) {
            double xOff = this.xCoord + 0.5D;
            double zOff = this.zCoord + 0.5D;
            if (this.southNeighbor != null) {
               zOff += 0.5D;
            }

            if (this.eastNeighbor != null) {
               xOff += 0.5D;
            }

            this.world.playSound(xOff, this.yCoord + 0.5D, zOff, decodedStrings[4], 0.5F, this.world.random.nextFloat() * 0.1F + 0.9F);
         }

         if (this.lidAngle < 0.0F) {
            this.lidAngle = 0.0F;
         }
      }

   }

   @Override
   public void receiveClientEvent(int id, int value) {
      // Event 1 carries the viewer count that openInventory and closeInventory pass to
      // playEventAt.
      if (id == 1) {
         this.playersUsing = value;
      }

   }

   public void openInventory() {
      ++this.playersUsing;
      this.world.playEventAt(this.xCoord, this.yCoord, this.zCoord, Block.ChestBlock.id, 1, this.playersUsing);
   }

   public void closeInventory() {
      --this.playersUsing;
      this.world.playEventAt(this.xCoord, this.yCoord, this.zCoord, Block.ChestBlock.id, 1, this.playersUsing);
   }

   @Override
   public void invalidate() {
      super.invalidate();
      // Clearing the flag forces a rescan, which makes each neighbour run verifyNeighbor against
      // this entity. Any neighbour that finds this entity invalid then clears its own flag.
      this.updateContainingBlockInfo();
      this.updateConnections();
   }

   private static final String[] decodedStrings;

   static {
      String[] strings = new String[5];
      strings[0] = decode("");
      strings[1] = decode("");
      strings[2] = decode("");
      strings[3] = decode("");
      strings[4] = decode("");
      decodedStrings = strings;
   }

   // XORs each character with a five-value key cycling by position
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int i = 0;
      while (i < chars.length) {
         int key;
         switch(i % 5) {
            case 0:
               key = 9;
               break;
            case 1:
               key = 33;
               break;
            case 2:
               key = 24;
               break;
            case 3:
               key = 40;
               break;
            default:
               key = 71;
               break;
         }

         chars[i] = (char)(chars[i] ^ key);
         ++i;
      }

      // Equal decoded results share one interned String instance.
      return new String(chars).intern();
   }
}
