/*
 * Shared base for entities fixed flat against a block face. setFacing turns a facing value 0–3 and
 * the stored tile into a yaw, a position and a thin bounding box, sized by the subclass's pixel
 * width and height. On the server, onUpdate periodically calls canStay, which requires free space,
 * solid blocks behind and no other hanging entity overlapping. The entity is broken by a failed
 * check, a hit or any nonzero push. NBT saving stores facing in two encodings, and loading must
 * read the tile coordinates before calling setFacing, which rebuilds the position.
 */
package unnamed;

import java.util.List;

public abstract class HangingEntity extends Entity {
   /**
    * Counts ticks between support checks in onUpdate.
    */
   private int tickCounter = (int)0x00;
   public int facing = (int)0x00;
   public int tileX;
   public int tileY;
   public int tileZ;
   /**
    * NBT key names, addressed only by index in writeEntityToNBT and readEntityFromNBT.
    */
   private static final String[] nbtKeys = { decode(""), decode(""), decode(""), decode(""), decode("") };

   public HangingEntity(World world) {
      super(world);
      this.yOffset = 0.0F;
      this.setSize(0.5F, 0.5F);
   }

   /**
    * Only records the tile; position and bounding box are set when setFacing is called, and the
    * last argument is not used.
    */
   public HangingEntity(World world, int tileX, int tileY, int tileZ, int ignored) {
      this(world);
      this.tileX = tileX;
      this.tileY = tileY;
      this.tileZ = tileZ;
   }

   @Override
   protected void entityInit() {
   }

   public void setFacing(int facing) {
      this.facing = facing;
      // Yaw is facing * 90 degrees. Facings 0 and 2 override this below with the value taken from
      // Direction.rotateOpposite.
      this.rotationYaw = this.prevRotationYaw = (float)(facing * 90);
      float width = (float)this.getWidthPixels();
      float height = (float)this.getHeightPixels();
      float depth = (float)this.getWidthPixels();
      // Facings 0 and 2 lie along x, so the box is thin in z. Facings 1 and 3 lie along z, so the
      // thin dimension is x instead.
      if (facing == 2 || facing == 0) {
         depth = 0.5F;
         this.rotationYaw = this.prevRotationYaw = (float)(Direction.rotateOpposite[facing] * 90);
      } else {
         width = 0.5F;
      }

      // At 16 pixels per block, dividing by 32 gives a half-extent in blocks. A 32-pixel width
      // becomes 1.0, which makes the box 2 blocks wide.
      width /= 32.0F;
      height /= 32.0F;
      depth /= 32.0F;
      float x = (float)this.tileX + 0.5F;
      float y = (float)this.tileY + 0.5F;
      float z = (float)this.tileZ + 0.5F;
      // 9/16 of a block moves the centre from the middle of the tile out past its face, so the
      // entity sits just outside the wall.
      float wallOffset = 0.5625F;
      if (facing == 2) {
         z -= wallOffset;
      }

      if (facing == 1) {
         x -= wallOffset;
      }

      if (facing == 0) {
         z += wallOffset;
      }

      if (facing == 3) {
         x += wallOffset;
      }

      if (facing == 2) {
         x -= this.getHangOffset(this.getWidthPixels());
      }

      if (facing == 1) {
         z += this.getHangOffset(this.getWidthPixels());
      }

      if (facing == 0) {
         x += this.getHangOffset(this.getWidthPixels());
      }

      if (facing == 3) {
         z -= this.getHangOffset(this.getWidthPixels());
      }

      y += this.getHangOffset(this.getHeightPixels());
      this.setPosition(x, y, z);
      // A negative margin shrinks every side by 1/32. This keeps the box off the wall and off
      // neighbouring blocks, which matters for the collision test in canStay.
      float margin = -0.03125F;
      this.boundingBox.setBounds(x - width - margin, y - height - margin, z - depth - margin, x + width + margin, y + height + margin, z + depth + margin);
   }

   // Sizes of 32 and 64 pixels span an even number of blocks and need a half-block shift
   private float getHangOffset(int pixels) {
      return pixels == 32 ? 0.5F : (pixels == 64 ? 0.5F : 0.0F);
   }

   @Override
   public void onUpdate() {
      // The post-increment means the check runs when the counter reads 100, then it restarts at 0,
      // so support is rechecked once every 101 ticks and only on the server.
      if (this.tickCounter++ == 100 && !this.world.clientSide) {
         this.tickCounter = 0;
         if (!this.isDead && !this.canStay()) {
            this.setDead();
            this.onBroken();
         }
      }

   }

   public boolean canStay() {
      if (!this.world.getCollidingBoundingBoxes(this.boundingBox).isEmpty()) {
         return false;
      }

      // Integer division rounds down, and the minimum of 1 keeps small sizes checked: 8 pixels
      // gives 1 block and 64 pixels gives 4.
      int widthBlocks = Math.max(1, this.getWidthPixels() / 16);
      int heightBlocks = Math.max(1, this.getHeightPixels() / 16);
      int blockX = this.tileX;
      int blockY = this.tileY;
      int blockZ = this.tileZ;
      if (this.facing == 2) {
         // Moves back from the centre by the half-width to the lowest block the entity covers
         // along its width.
         blockX = MathHelper.floorDouble(this.posX - (float)this.getWidthPixels() / 32.0F);
      }

      if (this.facing == 1) {
         blockZ = MathHelper.floorDouble(this.posZ - (float)this.getWidthPixels() / 32.0F);
      }

      if (this.facing == 0) {
         blockX = MathHelper.floorDouble(this.posX - (float)this.getWidthPixels() / 32.0F);
      }

      if (this.facing == 3) {
         blockZ = MathHelper.floorDouble(this.posZ - (float)this.getWidthPixels() / 32.0F);
      }

      blockY = MathHelper.floorDouble(this.posY - (float)this.getHeightPixels() / 32.0F);

      // every block behind the entity must be solid
      for (int across = 0; across < widthBlocks; ++across) {
         for (int up = 0; up < heightBlocks; ++up) {
            Material material;
            // The loop varies z for facings 1 and 3 and x for facings 0 and 2. The other
            // horizontal coordinate stays fixed at the stored tile.
            if (this.facing != 2 && this.facing != 0) {
               material = this.world.getTileState(this.tileX, blockY + up, blockZ + across);
            } else {
               material = this.world.getTileState(blockX + across, blockY + up, this.tileZ);
            }

            if (!material.isSolid()) {
               return false;
            }
         }
      }

      // Any other hanging entity overlapping the box counts as a conflict.
      for (Entity entity : (List<Entity>)this.world.getEntitiesWithinBox(this, this.boundingBox)) {
         if (entity instanceof HangingEntity) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean canBeCollidedWith() {
      return true;
   }

   @Override
   public boolean hitByEntity(Entity entity) {
      // Only players can knock it down by hitting. The damage amount passed on is 0, so the hit
      // itself is what breaks it.
      return entity instanceof Player ? this.attackEntityFrom(DamageSource.causePlayerDamage((Player)entity), 0) : false;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, int amount) {
      if (this.isInvulnerable()) {
         return false;
      } else if (this.isDead || this.world.clientSide) {
         // Already dead or client side: the attack is reported as handled but changes nothing.
         return true;
      } else {
         this.setDead();
         this.setBeenAttacked();
         Player player = null;
         if (source.getEntity() instanceof Player) {
            player = (Player)source.getEntity();
         }

         // A creative-mode player removes it without onBroken being called.
         if (player != null && player.abilities.isCreativeMode) {
            return true;
         } else {
            this.onBroken();
            return true;
         }
      }
   }

   @Override
   public void addVelocity(double dx, double dy, double dz) {
      if (!this.world.clientSide && !this.isDead) {
         // Any nonzero push on the server breaks the entity, which is why it never moves under
         // velocity.
         if (dx * dx + dy * dy + dz * dz > 0.0D) {
            this.setDead();
            this.onBroken();
         }
      }

   }

   @Override
   public void setVelocity(double dx, double dy, double dz) {
      if (!this.world.clientSide && !this.isDead) {
         if (dx * dx + dy * dy + dz * dz > 0.0D) {
            this.setDead();
            this.onBroken();
         }
      }

   }

   @Override
   public void writeEntityToNBT(NBTTagCompound tag) {
      // Facing is stored directly, and it is also stored a second time with 0 and 2 swapped. A
      // facing outside 0–3 writes only the direct value.
      tag.setByte(nbtKeys[2], (byte)this.facing);
      tag.setInteger(nbtKeys[0], this.tileX);
      tag.setInteger(nbtKeys[4], this.tileY);
      tag.setInteger(nbtKeys[1], this.tileZ);
      switch(this.facing) {
      case 0:
         tag.setByte(nbtKeys[3], (byte)2);
         break;
      case 1:
         tag.setByte(nbtKeys[3], (byte)1);
         break;
      case 2:
         tag.setByte(nbtKeys[3], (byte)0);
         break;
      case 3:
         tag.setByte(nbtKeys[3], (byte)3);
      }

   }

   @Override
   public void readEntityFromNBT(NBTTagCompound tag) {
      // The direct facing key is preferred. Without it, the swapped value is mapped back with the
      // same 0↔2 exchange.
      if (tag.hasKey(nbtKeys[2])) {
         this.facing = tag.getByte(nbtKeys[2]);
      } else {
         switch(tag.getByte(nbtKeys[3])) {
         case 0:
            this.facing = 2;
            break;
         case 1:
            this.facing = 1;
            break;
         case 2:
            this.facing = 0;
            break;
         case 3:
            this.facing = 3;
         }
      }

      this.tileX = tag.getInteger(nbtKeys[0]);
      this.tileY = tag.getInteger(nbtKeys[4]);
      this.tileZ = tag.getInteger(nbtKeys[1]);
      // Must come after the tile coordinates are read, because setFacing derives the position and
      // box from them.
      this.setFacing(this.facing);
   }

   public abstract int getWidthPixels();

   public abstract int getHeightPixels();

   public abstract void onBroken();

   // String constants are stored XOR-scrambled with a repeating five-value key
   private static String decode(String encoded) {
      // index % 5 picks the key for each character, so the key repeats every five characters.
      // intern returns one shared instance per distinct result.
      char[] chars = encoded.toCharArray();
      for (int index = 0; index < chars.length; ++index) {
         int key;
         switch(index % 5) {
         case 0:
            key = 78;
            break;
         case 1:
            key = 32;
            break;
         case 2:
            key = 61;
            break;
         case 3:
            key = 81;
            break;
         default:
            key = 95;
         }

         chars[index] = (char)(chars[index] ^ key);
      }

      return new String(chars).intern();
   }
}
