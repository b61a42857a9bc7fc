/*
 * Tracks one server player's block breaking and item use in a world. startDestroyBlock either
 * breaks a block at once or records a target. tickMining, called each tick, advances a tick
 * counter and sends the crack stage to the world through setTileStates. updateBreaking either
 * finishes the break or hands it to a delayed path that tickMining completes once progress reaches
 * 1. destroyBlock and removeBlockWithEffects do the removal, tool wear and drops, and creative and
 * adventure modes change each step. The player field must be set before setMode, initMode or any
 * mining call, since they all use it.
 */
package unnamed;

public class InteractionManager {
   public World world;
   public ServerPlayer player;
   /**
    * Starts at GameMode.IdCounter, which initMode treats as unset and replaces with the mode it is
    * given.
    */
   private GameMode gameMode = GameMode.IdCounter;
   /**
    * True while the target block is being dug and tickMining should keep updating its crack stage.
    */
   private boolean mining;
   /**
    * Value of ticks when the current dig began; progress is relative hardness times (ticks -
    * startTick + 1).
    */
   private int startTick;
   private int targetX;
   private int targetY;
   private int targetZ;
   /**
    * Counts calls to tickMining; all elapsed-time math uses differences of this counter.
    */
   private int ticks;
   /**
    * Set by updateBreaking when a dig ends too early; tickMining then keeps growing progress at
    * lastX/Y/Z and breaks that block once progress reaches 1.
    */
   private boolean stopped;
   private int lastX;
   private int lastY;
   private int lastZ;
   /**
    * startTick copied at the delayed hand-off, so the delayed path keeps measuring from the
    * original dig start.
    */
   private int prevStartTick;
   /**
    * Last crack stage sent, where -1 means none; a stage equal to this one is not resent.
    */
   private int lastProgress = -1;

   public InteractionManager(World world) {
      this.world = world;
   }

   /**
    * Applies the mode's abilities to the player and runs a player tick right away.
    */
   public void setMode(GameMode mode) {
      this.gameMode = mode;
      mode.applyAbilities(this.player.abilities);
      this.player.onPlayerTick();
   }

   public GameMode getMode() {
      return this.gameMode;
   }

   public boolean isCreative() {
      return this.gameMode.isCreativeMode();
   }

   /**
    * Keeps a mode already chosen and takes the given one only while the mode is still IdCounter,
    * then reapplies it through setMode.
    */
   public void initMode(GameMode mode) {
      if(this.gameMode == GameMode.IdCounter) {
         this.gameMode = mode;
      }

      this.setMode(this.gameMode);
   }

   /**
    * These comments follow the path taken while Block.enabled is false. If a delayed break is
    * pending, it is advanced and the method returns. Otherwise, while mining, the target's crack
    * stage is recomputed and sent only when it changes. Example: relative hardness 0.05 and 9
    * elapsed ticks give 0.05 * 10 = 0.5, which is stage 5.
    */
   public void tickMining() {
      boolean flag = Block.enabled;
      ++this.ticks;
      int state = this.stopped ? 1 : 0;
      if(!flag) {
         if(state != 0) {
            int elapsed = this.ticks - this.prevStartTick;
            // The delayed block may have been removed by something else; reading air clears
            // stopped and drops the delayed break.
            int blockId = this.world.getBlockId(this.lastX, this.lastY, this.lastZ);
            delayed: {
               notAir: {
                  if(!flag) {
                     if(blockId != 0) {
                        break notAir;
                     }

                     this.stopped = false;
                  }

                  if(!flag) {
                     break delayed;
                  }
               }

               // Progress is a fraction where 1.0 means fully broken; the same value times 10 is
               // the stage sent to the world.
               float progress = Block.BLOCKS_BY_ID[blockId].getPlayerRelativeBlockHardness(this.player, this.player.world, this.lastX, this.lastY, this.lastZ) * (elapsed + 1);
               int stage = (int)(progress * 10.0F);
               int comparison = stage;
               if(!flag) {
                  if(comparison != this.lastProgress) {
                     this.world.setTileStates(this.player.entityId, this.lastX, this.lastY, this.lastZ, stage);
                     this.lastProgress = stage;
                  }

                  // Three-way comparison of progress with 1.0, so the block breaks when progress
                  // is exactly 1 or more.
                  comparison = progress > 1.0F ? 1 : (progress == 1.0F ? 0 : -1);
               }

               if(!flag && comparison >= 0) {
                  this.stopped = false;
                  this.destroyBlock(this.lastX, this.lastY, this.lastZ);
               }
            }

            // The tick always ends here when a delayed break was pending at its start, even if it
            // cleared this tick.
            if(!flag) {
               return;
            }
         }

         state = this.mining ? 1 : 0;
      }

      if(!flag) {
         if(state == 0) {
            return;
         }

         state = this.world.getBlockId(this.targetX, this.targetY, this.targetZ);
      }

      int blockId = state;
      // The id lookup gives null when the target is air or has an unregistered id; that case
      // clears the overlay with -1 and stops mining.
      Block block = Block.BLOCKS_BY_ID[blockId];
      missing: {
         if(!flag) {
            if(block != null) {
               break missing;
            }

            this.world.setTileStates(this.player.entityId, this.targetX, this.targetY, this.targetZ, -1);
            this.lastProgress = -1;
            this.mining = false;
         }

         if(!flag) {
            return;
         }
      }

      int elapsed = this.ticks - this.startTick;
      // Same formula as the delayed path but with no comparison to 1: this path never breaks the
      // block, which is left to updateBreaking.
      int stage = (int)(block.getPlayerRelativeBlockHardness(this.player, this.player.world, this.targetX, this.targetY, this.targetZ) * (elapsed + 1) * 10.0F);
      if(!flag) {
         if(stage == this.lastProgress) {
            return;
         }

         this.world.setTileStates(this.player.entityId, this.targetX, this.targetY, this.targetZ, stage);
      }

      this.lastProgress = stage;
   }

   /**
    * Adventure mode refuses blocks that canMineBlock rejects. Creative breaks instantly unless
    * tryIgnite handles the click. Survival calls tryIgnite, tells the block it was clicked, and
    * breaks it at once when one tick of digging already reaches full progress.
    */
   public void startDestroyBlock(int x, int y, int z, int side) {
      if(this.gameMode.isAdventureMode() && !this.player.canMineBlock(x, y, z)) {
         return;
      }

      if(this.isCreative()) {
         if(!this.world.tryIgnite((Player)null, x, y, z, side)) {
            this.destroyBlock(x, y, z);
         }

         return;
      }

      this.world.tryIgnite(this.player, x, y, z, side);
      this.startTick = this.ticks;
      // Hardness stays 1.0 for air, so clicking air records it as a target with stage 10 instead
      // of breaking anything.
      float hardness = 1.0F;
      int blockId = this.world.getBlockId(x, y, z);
      if(blockId > 0) {
         Block.BLOCKS_BY_ID[blockId].onBlockClicked(this.world, x, y, z, this.player);
         hardness = Block.BLOCKS_BY_ID[blockId].getPlayerRelativeBlockHardness(this.player, this.player.world, x, y, z);
      }

      if(blockId > 0 && hardness >= 1.0F) {
         this.destroyBlock(x, y, z);
      } else {
         this.mining = true;
         this.targetX = x;
         this.targetY = y;
         this.targetZ = z;
         // Example: relative hardness 0.25 gives an initial stage of 2.
         int stage = (int)(hardness * 10.0F);
         this.world.setTileStates(this.player.entityId, x, y, z, stage);
         this.lastProgress = stage;
      }
   }

   /**
    * Acts only on the stored target. Reaching 0.7 of full progress breaks the block at once; below
    * that the break is deferred to tickMining, recorded only while stopped is false. Example:
    * hardness 0.1 after 5 ticks gives 0.6, so it is deferred, and tickMining breaks it when ticks
    * - prevStartTick reaches 9.
    */
   public void updateBreaking(int x, int y, int z) {
      if(x == this.targetX && y == this.targetY && z == this.targetZ) {
         int elapsed = this.ticks - this.startTick;
         int blockId = this.world.getBlockId(x, y, z);
         if(blockId != 0) {
            if(Block.BLOCKS_BY_ID[blockId].getPlayerRelativeBlockHardness(this.player, this.player.world, x, y, z) * (elapsed + 1) >= 0.7F) {
               this.mining = false;
               this.world.setTileStates(this.player.entityId, x, y, z, -1);
               this.destroyBlock(x, y, z);
            } else if(!this.stopped) {
               this.mining = false;
               this.stopped = true;
               this.lastX = x;
               this.lastY = y;
               this.lastZ = z;
               this.prevStartTick = this.startTick;
            }
         }
      }
   }

   /**
    * The coordinates passed in are not used; the overlay is cleared at the stored target.
    */
   public void abortDestroyBlock(int x, int y, int z) {
      this.mining = false;
      this.world.setTileStates(this.player.entityId, this.targetX, this.targetY, this.targetZ, -1);
   }

   /**
    * Runs the block's harvest callback before removal, then sets the position to id 0; the
    * destroyed-by-player callback runs only if that set succeeded. Metadata is read first because
    * it is gone after removal.
    */
   private boolean removeBlockWithEffects(int x, int y, int z) {
      Block block = Block.BLOCKS_BY_ID[this.world.getBlockId(x, y, z)];
      int metadata = this.world.getBlockMetadata(x, y, z);
      if(block != null) {
         block.onBlockHarvested(this.world, x, y, z, metadata, this.player);
      }

      boolean removed = this.world.setBlockData(x, y, z, 0);
      if(block != null && removed) {
         block.onBlockDestroyedByPlayer(this.world, x, y, z, metadata);
      }

      return removed;
   }

   /**
    * Id and metadata are read before removal so the event, tool and drop steps still know what was
    * there.
    */
   public boolean destroyBlock(int x, int y, int z) {
      if(this.gameMode.isAdventureMode() && !this.player.canMineBlock(x, y, z)) {
         return false;
      }

      int blockId = this.world.getBlockId(x, y, z);
      int metadata = this.world.getBlockMetadata(x, y, z);
      // Event data packs the id in the low 12 bits and the metadata above them; id 1 with metadata
      // 2 gives 1 + 2 * 4096 = 8193.
      this.world.playEvent(this.player, 2001, x, y, z, blockId + (this.world.getBlockMetadata(x, y, z) << 12));
      boolean removed = this.removeBlockWithEffects(x, y, z);
      if(this.isCreative()) {
         // In creative mode the block's new state is sent back to this player and nothing drops.
         this.player.netHandler.sendPacket(new BlockChangePacket(x, y, z, this.world));
      } else {
         ItemStack held = this.player.getCurrentEquippedItem();
         // Harvest ability is checked before the tool's onBlockDestroyed, which may use up the
         // tool.
         boolean canHarvest = this.player.canHarvestBlock(Block.BLOCKS_BY_ID[blockId]);
         if(held != null) {
            held.onBlockDestroyed(this.world, blockId, x, y, z, this.player);
            if(held.count == 0) {
               this.player.clearHeldItem();
            }
         }

         // Drops happen only when removal succeeded and the player could harvest the block.
         if(removed && canHarvest) {
            Block.BLOCKS_BY_ID[blockId].harvestBlock(this.world, this.player, x, y, z, metadata);
         }
      }

      return removed;
   }

   /**
    * Returns false, writing nothing, when the use gave back the same stack with unchanged count
    * and raw damage and enchantability not above 0. Otherwise the result goes into the held slot.
    */
   public boolean useItem(Player player, World world, ItemStack stack) {
      int count = stack.count;
      int damage = stack.getRawDamage();
      ItemStack result = stack.useItem(world, player);
      if(result == stack && (result == null || result.count == count && result.getEnchantability() <= 0 && result.getRawDamage() == damage)) {
         return false;
      }

      player.inventory.mainInventory[player.inventory.currentItem] = result;
      // Creative mode gives back the count, and for damageable items the damage, that the stack
      // had before use.
      if(this.isCreative()) {
         result.count = count;
         if(result.isDamageable()) {
            result.setDamage(damage);
         }
      }

      // A result used down to count 0 leaves the held slot empty.
      if(result.count == 0) {
         player.inventory.mainInventory[player.inventory.currentItem] = null;
      }

      // The container is sent only when the player is not still using the item; the cast requires
      // a ServerPlayer.
      if(!player.isUsingItem()) {
         ((ServerPlayer)player).sendContainer(player.defaultMoveController);
      }

      return true;
   }

   /**
    * Unless the player sneaks while holding something, the clicked block gets first chance, and a
    * successful activation ends the call. Otherwise the stack's own use decides the result, and
    * creative mode restores its damage and count afterwards.
    */
   public boolean useItemOnBlock(Player player, World world, ItemStack stack, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
      if(!player.isSneaking() || player.getCurrentEquippedItem() == null) {
         int blockId = world.getBlockId(x, y, z);
         if(blockId > 0 && Block.BLOCKS_BY_ID[blockId].onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ)) {
            return true;
         }
      }

      if(stack == null) {
         return false;
      }

      if(this.isCreative()) {
         int damage = stack.getRawDamage();
         int count = stack.count;
         boolean used = stack.useItemOn(player, world, x, y, z, side, hitX, hitY, hitZ);
         stack.setDamage(damage);
         stack.count = count;
         return used;
      }

      return stack.useItemOn(player, world, x, y, z, side, hitX, hitY, hitZ);
   }

   /**
    * Switches the world used by all later lookups; a WorldState is accepted as a World.
    */
   public void setWorld(WorldState world) {
      this.world = world;
   }
}
