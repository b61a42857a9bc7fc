package unnamed;

import net.minecraft.client.Minecraft;

import org.dalmerix.doritos.Event.Block.BlockAutoToolEvent;
import org.dalmerix.doritos.Event.Block.BlockSpeedmineEvent;

public class InteractionController {
   private final Minecraft minecraft;
   private final ClientNetHandler connection;
   private int blockX = -1;
   private int blockY = -1;
   private int blockZ = -1;
   private ItemStack lastHeldItem = null;
   public float blockDamage = 0.0F;
   private float prevBlockDamage = 0.0F;
   private float soundTimer = 0.0F;
   public int blockDelay = 0;
   private boolean isHittingBlock  = false;
   private GameMode gameMode = GameMode.SURVIVAL;
   private int lastSelectedSlot = 0;
   private BlockAutoToolEvent autoToolEvent;
private BlockSpeedmineEvent speedmineEvent;

   public InteractionController(Minecraft minecraft, ClientNetHandler connection) {
      this.minecraft = minecraft;
      this.connection = connection;
   }

   public static void tryDestroyBlock(Minecraft minecraft, InteractionController controller, int x, int y, int z, int side) {
      if(!minecraft.world.tryIgnite(minecraft.player, x, y, z, side)) {
         controller.breakBlock(x, y, z, side);
      }
   }

   public void onAttack(Player player) {
      this.gameMode.applyAbilities(player.abilities);
   }

   public boolean isSurvivalBreaking() {
      return false;
   }

   public void setGameMode(GameMode mode) {
      this.gameMode = mode;
      this.gameMode.applyAbilities(this.minecraft.player.abilities);
   }

   public void resetRotation(Player player) {
      player.rotationYaw = -180.0F;
   }

   public boolean isCreative() {
      return this.gameMode.allowsFlight();
   }

   public boolean breakBlock(int x, int y, int z, int side) {
      if(this.gameMode.isAdventureMode() && !this.minecraft.player.canMineBlock(x, y, z)) {
         return false;
      } else {
         WorldHolder world = this.minecraft.world;
         Block block = Block.BLOCKS_BY_ID[world.getBlockId(x, y, z)];
         if(block == null) {
            return false;
         } else {
            world.playAuxSFXAtEntity(2001, x, y, z, block.id + (world.getBlockMetadata(x, y, z) << 12));
            int metadata = world.getBlockMetadata(x, y, z);
            boolean removed = world.setBlockData(x, y, z, 0);
            if(removed) {
               block.onBlockDestroyedByPlayer(world, x, y, z, metadata);
            }

            this.blockY = -1;
            if(!this.gameMode.isCreativeMode()) {
               ItemStack heldItem = this.minecraft.player.getCurrentEquippedItem();
               if(heldItem != null) {
                  heldItem.onBlockDestroyed(world, block.id, x, y, z, this.minecraft.player);
                  if(heldItem.count == 0) {
                     this.minecraft.player.clearHeldItem();
                  }
               }
            }

            return removed;
         }
      }
   }

   public void clickBlock(int x, int y, int z, int side) {
	   org.dalmerix.doritos.core.GameContext.getSettingsStore();

	   org.dalmerix.doritos.events.ModuleEvents.fireClickBlock(x, y, z);
      this.autoToolEvent = (BlockAutoToolEvent) org.dalmerix.doritos.core.GameContext.getEventManager().callEvent(new BlockAutoToolEvent(x, y, z));
      if(!this.gameMode.isAdventureMode() || this.minecraft.player.canMineBlock(x, y, z)) {
         if(this.gameMode.isCreativeMode()) {
            this.connection.sendPacket(new PlayerDigPacket(0, x, y, z, side));
            tryDestroyBlock(this.minecraft, this, x, y, z, side);
            this.blockDelay = 5;
         } else if(!this.isHittingBlock || !this.isHittingPosition(x, y, z)) {
            if(this.isHittingBlock) {
               this.connection.sendPacket(new PlayerDigPacket(1, this.blockX, this.blockY, this.blockZ, side));
            }

            this.connection.sendPacket(new PlayerDigPacket(0, x, y, z, side));
            int blockId = this.minecraft.world.getBlockId(x, y, z);
            Block block = Block.BLOCKS_BY_ID[blockId];
            if(blockId > 0 && this.blockDamage == 0.0F) {
               Block.BLOCKS_BY_ID[blockId].onBlockClicked(this.minecraft.world, x, y, z, this.minecraft.player);
            }

            if(blockId > 0 && Block.BLOCKS_BY_ID[blockId].getPlayerRelativeBlockHardness(this.minecraft.player, this.minecraft.player.world, x, y, z) >= 1.0F) {
               this.breakBlock(x, y, z, side);
            } else {
               this.isHittingBlock = true;
               this.blockX = x;
               this.blockY = y;
               this.blockZ = z;
               this.lastHeldItem = this.minecraft.player.getHeldItem();
               this.blockDamage = 0.0F;
               this.prevBlockDamage = 0.0F;
               this.soundTimer = 0.0F;
               this.minecraft.world.setTileStates(this.minecraft.player.entityId, this.blockX, this.blockY, this.blockZ, (int)(this.blockDamage * 10.0F) - 1);
            }
         }
      }

   }

   public void resetBlockRemoving() {
      if(this.isHittingBlock) {
         this.connection.sendPacket(new PlayerDigPacket(1, this.blockX, this.blockY, this.blockZ, -1));
      }

      this.isHittingBlock = false;
      this.blockDamage = 0.0F;
      this.minecraft.world.setTileStates(this.minecraft.player.entityId, this.blockX, this.blockY, this.blockZ, -1);
   }

   public void onPlayerDigging(int x, int y, int z, int side) {
	   org.dalmerix.doritos.core.GameContext.getSettingsStore();
	   org.dalmerix.doritos.events.ModuleEvents.fireDestroyBlock(x, y, z, side);
       syncHeldSlot();
      if(this.blockDelay > 0) {
         --this.blockDelay;
      } else if(this.gameMode.isCreativeMode()) {
         this.blockDelay = 5;
         this.connection.sendPacket(new PlayerDigPacket(0, x, y, z, side));
         tryDestroyBlock(this.minecraft, this, x, y, z, side);
      } else if(this.isHittingPosition(x, y, z)) {
         int blockId = this.minecraft.world.getBlockId(x, y, z);
         if(blockId == 0) {
            this.isHittingBlock = false;
            return;
         }

         Block block = Block.BLOCKS_BY_ID[blockId];

         speedmineEvent = (BlockSpeedmineEvent) org.dalmerix.doritos.core.GameContext.getEventManager().callEvent(new BlockSpeedmineEvent(x, y, z, this.blockDelay, this.blockDamage));
  		  
  		this.blockDamage = speedmineEvent.getBlockDamage();
		this.blockDelay = speedmineEvent.getBlockDelay();
		
         
         this.blockDamage += block.getPlayerRelativeBlockHardness(this.minecraft.player, this.minecraft.player.world, x, y, z);
         if(this.soundTimer % 4.0F == 0.0F && block != null) {
            this.minecraft.soundManager.playSound(block.stepSound.getPrimaryLabel(), (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, (block.stepSound.getX() + 1.0F) / 8.0F, block.stepSound.getY() * 0.5F);
         }

         ++this.soundTimer;
         if(this.blockDamage >= 1.0F) {
            this.isHittingBlock = false;
            this.connection.sendPacket(new PlayerDigPacket(2, x, y, z, side));
            this.breakBlock(x, y, z, side);
            this.blockDamage = 0.0F;
            this.prevBlockDamage = 0.0F;
            this.soundTimer = 0.0F;
            this.blockDelay = 5;
         }

         this.minecraft.world.setTileStates(this.minecraft.player.entityId, this.blockX, this.blockY, this.blockZ, (int)(this.blockDamage * 10.0F) - 1);
      } else {
         this.clickBlock(x, y, z, side);
      }

   }

   public float getBlockReachDistance() {
      return this.gameMode.isCreativeMode()?5.0F:4.5F;
   }

   public void updateController() {
    syncHeldSlot();
      this.prevBlockDamage = this.blockDamage;
      this.minecraft.soundManager.updateSounds();
   }

   private boolean isHittingPosition(int x, int y, int z) {
      return x == this.blockX && y == this.blockY && z == this.blockZ && this.lastHeldItem == this.minecraft.player.getHeldItem();
   }

   private void syncHeldSlot() {
      int currentSlot = this.minecraft.player.inventory.currentItem;
      if(currentSlot != this.lastSelectedSlot) {
         this.lastSelectedSlot = currentSlot;
         this.connection.sendPacket(new HeldSlotPacket(this.lastSelectedSlot));
      }

   }

public boolean useItemOn(Player player, World world, ItemStack stack, int x, int y, int z, int side, PathPoint hitVec) {
      this.syncHeldSlot();
      float f = (float)hitVec.xCoord - (float)x;
      float f1 = (float)hitVec.yCoord - (float)y;
      float f2 = (float)hitVec.zCoord - (float)z;
      boolean blocked = false;
      if(!player.isSneaking() || player.getHeldItem() == null) {
         int blockId = world.getBlockId(x, y, z);
         if(blockId > 0 && Block.BLOCKS_BY_ID[blockId].onBlockActivated(world, x, y, z, player, side, f, f1, f2)) {
            blocked = true;
         }
      }

      if(!blocked && stack != null && stack.getItem() instanceof BlockItem && !((BlockItem)stack.getItem()).canPlaceAt(world, x, y, z, side, player, stack)) {
         return false;
      } else {
         this.connection.sendPacket(new BlockPlacePacket(x, y, z, side, player.inventory.getCurrentItem(), f, f1, f2));
         if(blocked) {
            return true;
         } else if(stack == null) {
            return false;
         } else if(this.gameMode.isCreativeMode()) {
            int metadata = stack.getRawDamage();
            int count = stack.count;
            boolean result = stack.useItemOn(player, world, x, y, z, side, f, f1, f2);
            stack.setDamage(metadata);
            stack.count = count;
            return result;
         } else {
            return stack.useItemOn(player, world, x, y, z, side, f, f1, f2);
         }
      }
   }

   public boolean interactWithItem(Player player, World world, ItemStack itemstack) {
      this.syncHeldSlot();
      this.connection.sendPacket(new BlockPlacePacket(-1, -1, -1, 255, player.inventory.getCurrentItem(), 0.0F, 0.0F, 0.0F));
      int count = itemstack.count;
      ItemStack result = itemstack.useItem(world, player);
      if(result != itemstack || result != null && result.count != count) {
         player.inventory.mainInventory[player.inventory.currentItem] = result;
         if(result.count == 0) {
            player.inventory.mainInventory[player.inventory.currentItem] = null;
         }

         return true;
      } else {
         return false;
      }
   }

   public ClientPlayer createContainer(World world) {
      return new ClientPlayer(this.minecraft, world, this.minecraft.session, this.connection);
   }

   public void attackTargetEntity(Player player, Entity targetEntity) {
	   org.dalmerix.doritos.core.GameContext.getSettingsStore();
	   org.dalmerix.doritos.events.ModuleEvents.firePreAttackEntity();
	   org.dalmerix.doritos.core.GameContext.getEventManager().callEvent(new org.dalmerix.doritos.Event.Client.AttackEntityEvent());
      	this.syncHeldSlot();
	  this.connection.sendPacket(new UseEntityPacket(player.entityId, targetEntity.entityId, 1));
      player.attackTargetEntity(targetEntity);
      org.dalmerix.doritos.core.GameContext.getSettingsStore();
		org.dalmerix.doritos.events.ModuleEvents.firePostAttackEntity();
   }

   public boolean interactWithEntity(Player player, Entity entity) {
      this.syncHeldSlot();
      this.connection.sendPacket(new UseEntityPacket(player.entityId, entity.entityId, 0));
      return player.canAttackEntity(entity);
   }

   public ItemStack sendPlaceBlock(int status, int x, int y, int z, Player player) {
      short actionId = player.moveController.nextTransactionId(player.inventory);
      ItemStack itemstack = player.moveController.slotClick(x, y, z, player);
      this.connection.sendPacket(new WindowClickPacket(status, x, y, z, itemstack, actionId));
      return itemstack;
   }

   public void sendButtonClick(int windowId, int buttonId) {
      this.connection.sendPacket(new ByteCoordPacket(windowId, buttonId));
   }

   public void sendSetSlot(ItemStack stack, int slot) {
      if(this.gameMode.isCreativeMode()) {
         this.connection.sendPacket(new CreativeSlotPacket(slot, stack));
      }

   }

   public void sendCreativeSlot(ItemStack stack) {
      if(this.gameMode.isCreativeMode() && stack != null) {
         this.connection.sendPacket(new CreativeSlotPacket(-1, stack));
      }

   }

   public void stopUsingItem(Player player) {
      this.syncHeldSlot();
      this.connection.sendPacket(new PlayerDigPacket(5, 0, 0, 0, 255));
      player.stopUsingItem();
   }

   public boolean isNetworkController() {
      return true;
   }

   public boolean isSurvival() {
      return !this.gameMode.isCreativeMode();
   }

   public boolean canFly() {
      return this.gameMode.isCreativeMode();
   }

   public boolean isCreativeFlying() {
      return this.gameMode.isCreativeMode();
   }
}
