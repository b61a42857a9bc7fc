/*
 * A block that falls under gravity and jumps to a nearby empty spot when clicked or activated.
 * Placement and neighbour changes both call scheduleBlockUpdate with tickRate(), so updateTick,
 * and through it checkAndDrop, runs five ticks later. checkAndDrop either spawns a falling entity
 * or moves the block straight down at once. scatterSeeds searches for an empty cell, moves the
 * block there on the server and draws a particle trail on the client.
 */
package unnamed;

import java.util.Random;

public class BlockSeed extends Block {
   static {
      // Builds particleName once at class load by XOR-ing each character with a key picked by its
      // index modulo 5. The result is interned and is only passed to spawnParticleAt.
      char[] chars = "".toCharArray();
      int i = 0;

      // repeating five-value XOR key; the first character is always processed
      while (i < chars.length) {
         int key;
         switch(i % 5) {
         case 0:
            key = 24;
            break;
         case 1:
            key = 48;
            break;
         case 2:
            key = 90;
            break;
         case 3:
            key = 5;
            break;
         default:
            key = 12;
            break;
         }
         chars[i] = (char)(chars[i] ^ key);
         ++i;
      }
      particleName = new String(chars).intern();
   }
   private static final String particleName;

   public BlockSeed(int blockId, int textureIndex) {
      super(blockId, textureIndex, Material.DRAGON_EGG);
      // Insets the box by 1/16 on each horizontal side (0.0625 to 0.9375) and keeps the full
      // height.
      this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 1.0F, 0.9375F);
   }

   @Override
   public void onBlockAdded(World world, int x, int y, int z) {
      world.scheduleBlockUpdate(x, y, z, this.id, this.tickRate());
   }

   @Override
   public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
      world.scheduleBlockUpdate(x, y, z, this.id, this.tickRate());
   }

   @Override
   public void updateTick(World world, int x, int y, int z, Random random) {
      this.checkAndDrop(world, x, y, z);
   }

   private void checkAndDrop(World world, int x, int y, int z) {
      // The block falls only when the cell below allows it. If no generation is running and a cube
      // 32 blocks each way is loaded, it becomes an entity; otherwise it moves at once.
      if(GenerationState.canFallBelow(world, x, y - 1, z) && y >= 0) {
         int range = 32;
         if(!GenerationState.populating && world.isAreaLoaded(x - range, y - range, z - range, x + range, y + range, z + range)) {
            world.spawnEntity(new FallingBlockEntity(world, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, this.id));
         } else {
            // The instant fall removes the block, then lowers y while the next cell down can be
            // fallen into. Example: from y=10 with cells 9 to 5 open and 4 solid, the loop stops
            // at y=5 and the block is placed there.
            world.setBlockIdAndNotify(x, y, z, 0);

            while(GenerationState.canFallBelow(world, x, y - 1, z) && y > 0) {
               --y;
            }

            // If the walk reaches y=0, the block is not placed again and is gone.
            if(y > 0) {
               world.setBlockIdAndNotify(x, y, z, this.id);
            }
         }
      }

   }

   @Override
   public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float hitX, float hitY, float hitZ) {
      // Activation and left-click both scatter; returning true marks the activation as handled.
      this.scatterSeeds(world, x, y, z);
      return true;
   }

   @Override
   public void onBlockClicked(World world, int x, int y, int z, Player player) {
      this.scatterSeeds(world, x, y, z);
   }

   private void scatterSeeds(World world, int x, int y, int z) {
      // The search runs while Block.enabled is false, and only if this block is still at the
      // position.
      boolean enabled = Block.enabled;
      int blockId = world.getBlockId(x, y, z);
      if(!enabled) {
         if(blockId != this.id) {
            return;
         }

         blockId = 0;
      }

      int i = blockId;
      // Makes up to 1000 random tries. Each offset is the difference of two nextInt draws, so
      // targets lie within 15 blocks horizontally and 7 vertically. The first empty cell ends the
      // search.
      while(i < 1000) {
         int targetX = x + world.random.nextInt(16) - world.random.nextInt(16);
         int targetY = y + world.random.nextInt(8) - world.random.nextInt(8);
         int targetZ = z + world.random.nextInt(16) - world.random.nextInt(16);
         if(!enabled) {
            if(world.getBlockId(targetX, targetY, targetZ) == 0) {
               // On the server (clientSide false), the block moves to the empty cell with its
               // metadata and the old cell is cleared. The client instead draws 128 particles.
               int particles = world.clientSide ? 1 : 0;
               if(!enabled) {
                  if(particles == 0) {
                     world.setBlock(targetX, targetY, targetZ, this.id, world.getBlockMetadata(x, y, z));
                     world.setBlockIdAndNotify(x, y, z, 0);
                     if(!enabled) {
                        return;
                     }
                  }

                  particles = 128;
               }

               for(int j = 0; j < particles; ++j) {
                  // Each particle sits a random fraction d0 of the way from the target back to the
                  // original cell, with up to half a block of jitter. Its velocity on each axis
                  // lies between -0.1 and 0.1.
                  double d0 = world.random.nextDouble();
                  float f = (world.random.nextFloat() - 0.5F) * 0.2F;
                  float f1 = (world.random.nextFloat() - 0.5F) * 0.2F;
                  float f2 = (world.random.nextFloat() - 0.5F) * 0.2F;
                  double d1 = (double)targetX + (double)(x - targetX) * d0 + (world.random.nextDouble() - 0.5D) * 1.0D + 0.5D;
                  double d2 = (double)targetY + (double)(y - targetY) * d0 + world.random.nextDouble() * 1.0D - 0.5D;
                  double d3 = (double)targetZ + (double)(z - targetZ) * d0 + (world.random.nextDouble() - 0.5D) * 1.0D + 0.5D;
                  world.spawnParticleAt(this.particleName, d1, d2, d3, (double)f, (double)f1, (double)f2);
                  if(enabled) {
                     break;
                  }
               }
               return;
            }

            ++i;
         }

         if(enabled) {
            break;
         }
      }
   }

   @Override
   public int tickRate() {
      // This is the delay in ticks between a placement or neighbour change and the fall check.
      return 5;
   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public boolean isNormalCube() {
      return false;
   }

   @Override
   public boolean canPlaceBlockOnSide(World worldAccess, int x, int y, int z, int side) {
      return true;
   }

   @Override
   public int getRenderType() {
      return 27;
   }

   @Override
   public int getDamageValue(World world, int x, int y, int z) {
      return 0;
   }
}
