/*
 * Implements a flat wire block that keeps a power level of 0 to 15 in its metadata. Placement,
 * removal and neighbour changes call updateNeighbors, which runs the recursive calculatePower.
 * calculatePower fixes this wire's level, pushes changes into linked wires, and gathers positions
 * in updatedPositions. updateNeighbors then notifies those positions. The canProvidePower flag is
 * cleared while the wire asks the world whether it is powered, so its own output is not read back
 * as input. isProvidingWeakPower chooses which sides emit power from the wire's connections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class RedstoneWire extends Block {
   /**
    * Both isProviding methods return false while this is cleared, which happens only around the
    * isBlockGettingPower call in calculatePower.
    */
   private boolean canProvidePower = true;
   /**
    * Filled by calculatePower and drained by updateNeighbors. It is shared by every call on this
    * block instance, including recursive ones.
    */
   private Set updatedPositions;
   private static final String particleName;

   public RedstoneWire(int id, int texture) {
      super(id, texture, Material.CIRCUITS);
      this.updatedPositions = new HashSet();
      // A height of 0.0625 is one sixteenth of a block, a thin layer on the floor.
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
   }

   @Override
   public int getTexture(int face, int meta) {
      return this.lightValue;
   }

   @Override
   public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
      return null;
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
   public int getRenderType() {
      return 5;
   }

   @Override
   public int colorMultiplier(BlockAccess blockAccess, int x, int y, int z) {
      return 8388608;
   }

   @Override
   public boolean canPlaceBlockAt(World world, int x, int y, int z) {
      // Needs a solid block, or the block with GlowstoneBlock's id, directly below.
      // onNeighborBlockChange reuses this test to pop the wire off when its support goes.
      return world.isSolidBlock(x, y - 1, z) || world.getBlockId(x, y - 1, z) == Block.GlowstoneBlock.id;
   }

   private void updateNeighbors(World world, int x, int y, int z) {
      // The source is this wire's own position, and no horizontal neighbour can equal it, so no
      // neighbour is skipped on the first pass.
      this.calculatePower(world, x, y, z, x, y, z);
      // The set is copied and cleared before notifying, because the notifications can re-enter
      // calculatePower through onNeighborBlockChange. Those re-entrant calls then start from an
      // empty set instead of adding to the one being walked.
      List temp = new ArrayList(this.updatedPositions);
      this.updatedPositions.clear();

      for(int i = 0; i < temp.size(); ++i) {
         BlockPos pos = (BlockPos)temp.get(i);
         world.notifyNeighborBlocks(pos.x, pos.y, pos.z, this.id);
      }

   }

   // Recomputes the power of this wire from its neighbours and spreads changes to connected wires.
   private void calculatePower(World world, int x, int y, int z, int srcX, int srcY, int srcZ) {
      // The stored level before recomputing, used both to stop the recursion and to decide whether
      // to queue notifications.
      int origPower = world.getBlockMetadata(x, y, z);
      int power = 0;
      this.canProvidePower = false;
      boolean flag = world.isBlockGettingPower(x, y, z);
      this.canProvidePower = true;
      if(flag) {
         // An external power source overrides wire input and gives the maximum level.
         power = 15;
      } else {
         for(int i = 0; i < 4; ++i) {
            int pX = x;
            int pZ = z;
            if(i == 0) {
               --pX;
            }

            if(i == 1) {
               ++pX;
            }

            if(i == 2) {
               --pZ;
            }

            if(i == 3) {
               ++pZ;
            }

            // The wire this call was reached from is skipped, so it cannot feed its own signal
            // straight back.
            if(pX != srcX || y != srcY || pZ != srcZ) {
               power = this.getMaxWirePower(world, pX, y, pZ, power);
            }

            boolean neighborSolid = world.isSolidBlock(pX, y, pZ);
            // A wire may climb onto a solid neighbour only when nothing solid sits above this
            // wire. Next to a non-solid neighbour, it reads the wire one step down.
            if(neighborSolid && !world.isSolidBlock(x, y + 1, z)) {
               if(pX != srcX || y + 1 != srcY || pZ != srcZ) {
                  power = this.getMaxWirePower(world, pX, y + 1, pZ, power);
               }
            } else if(!neighborSolid) {
               if(pX != srcX || y - 1 != srcY || pZ != srcZ) {
                  power = this.getMaxWirePower(world, pX, y - 1, pZ, power);
               }
            }
         }

         if(power > 0) {
            // The signal loses one level per block. A strongest neighbour at 15 gives 14 here.
            // With no wire neighbours the level stays 0.
            --power;
         } else {
            power = 0;
         }
      }

      if(origPower == power) {
         // An unchanged level ends the recursion, which is what stops the spread once the network
         // is stable.
         return;
      }

      world.suspended = true;
      world.setBlockMetadataWithNotify(x, y, z, power);
      world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
      world.suspended = false;

      for(int i = 0; i < 4; ++i) {
         int pX = x;
         int pZ = z;
         // pY starts one below and becomes one above when the neighbour is solid, matching the
         // step rule used when reading power.
         int pY = y - 1;
         if(i == 0) {
            --pX;
         }

         if(i == 1) {
            ++pX;
         }

         if(i == 2) {
            --pZ;
         }

         if(i == 3) {
            ++pZ;
         }

         if(world.isSolidBlock(pX, y, pZ)) {
            pY += 2;
         }

         // Passing -1 makes getMaxWirePower return -1 when no wire is there. Any p1 >= 0 therefore
         // means a wire exists at that spot.
         int p1 = this.getMaxWirePower(world, pX, y, pZ, -1);
         // The level is re-read on each step because the recursive calls above may have changed
         // this wire's metadata.
         power = world.getBlockMetadata(x, y, z);
         if(power > 0) {
            --power;
         }

         // A linked wire whose level differs from this wire's level minus one is recomputed, with
         // this wire as its source.
         if(p1 >= 0 && p1 != power) {
            this.calculatePower(world, pX, y, pZ, x, y, z);
         }

         p1 = this.getMaxWirePower(world, pX, pY, pZ, -1);
         power = world.getBlockMetadata(x, y, z);
         if(power > 0) {
            --power;
         }

         if(p1 >= 0 && p1 != power) {
            this.calculatePower(world, pX, pY, pZ, x, y, z);
         }
      }

      // Here power is the last re-read metadata minus one, not the value computed above. With orig
      // 10 and a new level of 14, power is 13, so positions are queued. A fall from 14 to 5 leaves
      // power at 4 and queues nothing, and a fall to 0 queues.
      if(origPower < power || power == 0) {
         this.updatedPositions.add(new BlockPos(x, y, z));
         this.updatedPositions.add(new BlockPos(x - 1, y, z));
         this.updatedPositions.add(new BlockPos(x + 1, y, z));
         this.updatedPositions.add(new BlockPos(x, y - 1, z));
         this.updatedPositions.add(new BlockPos(x, y + 1, z));
         this.updatedPositions.add(new BlockPos(x, y, z - 1));
         this.updatedPositions.add(new BlockPos(x, y, z + 1));
      }
   }

   private void notifyAdjacentWires(World world, int x, int y, int z) {
      // Only positions that hold this wire are notified: the wire itself and its six neighbours.
      if(world.getBlockId(x, y, z) == this.id) {
         world.notifyNeighborBlocks(x, y, z, this.id);
         world.notifyNeighborBlocks(x - 1, y, z, this.id);
         world.notifyNeighborBlocks(x + 1, y, z, this.id);
         world.notifyNeighborBlocks(x, y, z - 1, this.id);
         world.notifyNeighborBlocks(x, y, z + 1, this.id);
         world.notifyNeighborBlocks(x, y - 1, z, this.id);
         world.notifyNeighborBlocks(x, y + 1, z, this.id);
      }

   }

   @Override
   public void onBlockAdded(World world, int x, int y, int z) {
      super.onBlockAdded(world, x, y, z);
      // Power is worked out only when clientSide is false.
      if(!world.clientSide) {
         this.updateNeighbors(world, x, y, z);
         world.notifyNeighborBlocks(x, y + 1, z, this.id);
         world.notifyNeighborBlocks(x, y - 1, z, this.id);
         this.notifyAdjacentWires(world, x - 1, y, z);
         this.notifyAdjacentWires(world, x + 1, y, z);
         this.notifyAdjacentWires(world, x, y, z - 1);
         this.notifyAdjacentWires(world, x, y, z + 1);
         // Each diagonal wire is looked for one step up past a solid neighbour and otherwise one
         // step down, mirroring the connection rule in calculatePower.
         if(world.isSolidBlock(x - 1, y, z)) {
            this.notifyAdjacentWires(world, x - 1, y + 1, z);
         } else {
            this.notifyAdjacentWires(world, x - 1, y - 1, z);
         }

         if(world.isSolidBlock(x + 1, y, z)) {
            this.notifyAdjacentWires(world, x + 1, y + 1, z);
         } else {
            this.notifyAdjacentWires(world, x + 1, y - 1, z);
         }

         if(world.isSolidBlock(x, y, z - 1)) {
            this.notifyAdjacentWires(world, x, y + 1, z - 1);
         } else {
            this.notifyAdjacentWires(world, x, y - 1, z - 1);
         }

         if(world.isSolidBlock(x, y, z + 1)) {
            this.notifyAdjacentWires(world, x, y + 1, z + 1);
         } else {
            this.notifyAdjacentWires(world, x, y - 1, z + 1);
         }

      }
   }

   @Override
   public void breakBlock(World world, int x, int y, int z, int blockId, int meta) {
      super.breakBlock(world, x, y, z, blockId, meta);
      if(!world.clientSide) {
         // All six neighbours are notified before the level is recomputed at the now-removed
         // position and linked wires are refreshed.
         world.notifyNeighborBlocks(x, y + 1, z, this.id);
         world.notifyNeighborBlocks(x, y - 1, z, this.id);
         world.notifyNeighborBlocks(x + 1, y, z, this.id);
         world.notifyNeighborBlocks(x - 1, y, z, this.id);
         world.notifyNeighborBlocks(x, y, z + 1, this.id);
         world.notifyNeighborBlocks(x, y, z - 1, this.id);
         this.updateNeighbors(world, x, y, z);
         this.notifyAdjacentWires(world, x - 1, y, z);
         this.notifyAdjacentWires(world, x + 1, y, z);
         this.notifyAdjacentWires(world, x, y, z - 1);
         this.notifyAdjacentWires(world, x, y, z + 1);
         if(world.isSolidBlock(x - 1, y, z)) {
            this.notifyAdjacentWires(world, x - 1, y + 1, z);
         } else {
            this.notifyAdjacentWires(world, x - 1, y - 1, z);
         }

         if(world.isSolidBlock(x + 1, y, z)) {
            this.notifyAdjacentWires(world, x + 1, y + 1, z);
         } else {
            this.notifyAdjacentWires(world, x + 1, y - 1, z);
         }

         if(world.isSolidBlock(x, y, z - 1)) {
            this.notifyAdjacentWires(world, x, y + 1, z - 1);
         } else {
            this.notifyAdjacentWires(world, x, y - 1, z - 1);
         }

         if(world.isSolidBlock(x, y, z + 1)) {
            this.notifyAdjacentWires(world, x, y + 1, z + 1);
         } else {
            this.notifyAdjacentWires(world, x, y - 1, z + 1);
         }

      }
   }

   private int getMaxWirePower(World world, int x, int y, int z, int power) {
      if(world.getBlockId(x, y, z) != this.id) {
         return power;
      } else {
         int meta = world.getBlockMetadata(x, y, z);
         // Returns the larger of the running maximum and this wire's level. A non-wire block
         // leaves the input unchanged, which is why -1 works as a no-wire marker.
         return meta > power?meta:power;
      }
   }

   @Override
   public void onNeighborBlockChange(World world, int x, int y, int z, int blockId) {
      if(!world.clientSide) {
         int power = world.getBlockMetadata(x, y, z);
         if(this.canPlaceBlockAt(world, x, y, z)) {
            this.updateNeighbors(world, x, y, z);
         } else {
            // Losing support drops the item with the current level as metadata and sets the
            // position to block id 0.
            this.dropBlockAsItem(world, x, y, z, power, 0);
            world.setBlockIdAndNotify(x, y, z, 0);
         }

         super.onNeighborBlockChange(world, x, y, z, blockId);
      }
   }

   @Override
   public int idDropped(int meta, Random random, int fortuneMod) {
      return Item.redstone.itemId;
   }

   @Override
   public boolean isProvidingStrongPower(BlockAccess blockAccess, int x, int y, int z, int side) {
      return !this.canProvidePower?false:this.isProvidingWeakPower(blockAccess, x, y, z, side);
   }

   @Override
   public boolean isProvidingWeakPower(BlockAccess blockAccess, int x, int y, int z, int side) {
      if(!this.canProvidePower) {
         return false;
      } else if(blockAccess.getBlockData(x, y, z) == 0) {
         return false;
      } else if(side == 1) {
         return true;
      } else {
         // The variable state holds the x-1 direction. Each direction counts as connected through
         // a link at the same level, or through a link one step down when that neighbour is not
         // solid.
         boolean state = isConnectedOnSide(blockAccess, x - 1, y, z, 1) || !blockAccess.isSolidBlock(x - 1, y, z) && isConnectedOnSide(blockAccess, x - 1, y - 1, z, -1);
         boolean east = isConnectedOnSide(blockAccess, x + 1, y, z, 3) || !blockAccess.isSolidBlock(x + 1, y, z) && isConnectedOnSide(blockAccess, x + 1, y - 1, z, -1);
         boolean north = isConnectedOnSide(blockAccess, x, y, z - 1, 2) || !blockAccess.isSolidBlock(x, y, z - 1) && isConnectedOnSide(blockAccess, x, y - 1, z - 1, -1);
         boolean south = isConnectedOnSide(blockAccess, x, y, z + 1, 0) || !blockAccess.isSolidBlock(x, y, z + 1) && isConnectedOnSide(blockAccess, x, y - 1, z + 1, -1);
         // Upward links are only possible when nothing solid covers the wire, as in
         // calculatePower.
         if(!blockAccess.isSolidBlock(x, y + 1, z)) {
            if(blockAccess.isSolidBlock(x - 1, y, z) && isConnectedOnSide(blockAccess, x - 1, y + 1, z, -1)) {
               state = true;
            }

            if(blockAccess.isSolidBlock(x + 1, y, z) && isConnectedOnSide(blockAccess, x + 1, y + 1, z, -1)) {
               east = true;
            }

            if(blockAccess.isSolidBlock(x, y, z - 1) && isConnectedOnSide(blockAccess, x, y + 1, z - 1, -1)) {
               north = true;
            }

            if(blockAccess.isSolidBlock(x, y, z + 1) && isConnectedOnSide(blockAccess, x, y + 1, z + 1, -1)) {
               south = true;
            }
         }

         // With no connections, sides 2 to 5 are all powered. Otherwise a side is powered only
         // when the wire runs along its axis with no link on the other axis. A wire linked only
         // north and south powers sides 2 and 3 but not 4 or 5.
         return !north && !east && !state && !south && side >= 2 && side <= 5?true:(side == 2 && north && !state && !east?true:(side == 3 && south && !state && !east?true:(side == 4 && state && !north && !south?true:side == 5 && east && !north && !south)));
      }
   }

   @Override
   public boolean canProvidePower() {
      return this.canProvidePower;
   }

   @Override
   public void randomDisplayTick(World world, int x, int y, int z, Random random) {
      int power = world.getBlockMetadata(x, y, z);
      if(power > 0) {
         double sX = (double)x + 0.5D + ((double)random.nextFloat() - 0.5D) * 0.2D;
         double sY = (double)((float)y + 0.0625F);
         double sZ = (double)z + 0.5D + ((double)random.nextFloat() - 0.5D) * 0.2D;
         // strength runs from 1/15 to 1, so red runs from about 0.44 to 1.0.
         float strength = (float)power / 15.0F;
         float red = strength * 0.6F + 0.4F;
         if(power == 0) {
            red = 0.0F;
         }

         // Green stays 0 until strength squared times 0.7 passes 0.5. Level 12 gives 0.448 and is
         // clamped, while level 13 gives 0.526. Blue's peak is 0.6 - 0.7 < 0, so it clamps to 0 at
         // every level.
         float green = strength * strength * 0.7F - 0.5F;
         float blue = strength * strength * 0.6F - 0.7F;
         if(green < 0.0F) {
            green = 0.0F;
         }

         if(blue < 0.0F) {
            blue = 0.0F;
         }

         world.spawnParticleAt(particleName, sX, sY, sZ, (double)red, (double)green, (double)blue);
      }

   }

   public static boolean isConnectedTo(BlockAccess blockAccess, int x, int y, int z, int side) {
      int blockId = blockAccess.getBlockId(x, y, z);
      if(blockId == Block.RedstoneWireBlock.id) {
         return true;
      } else if(blockId == 0) {
         return false;
      } else if(blockId != Block.RepeaterOffBlock.id && blockId != Block.RepeaterOnBlock.id) {
         // Side -1 marks an up or down diagonal check, and it rules out other power-providing
         // blocks there, leaving only wires and repeaters.
         return Block.BLOCKS_BY_ID[blockId].canProvidePower() && side != -1;
      } else {
         int meta = blockAccess.getBlockData(x, y, z);
         // Only the low two bits of a repeater's metadata are used. It connects on the side they
         // name or on the side Direction.rotateOpposite gives for them.
         return side == (meta & 3) || side == Direction.rotateOpposite[meta & 3];
      }
   }

   public static boolean isConnectedOnSide(BlockAccess blockAccess, int x, int y, int z, int side) {
      if(isConnectedTo(blockAccess, x, y, z, side)) {
         return true;
      } else {
         int blockId = blockAccess.getBlockId(x, y, z);
         if(blockId == Block.RepeaterOnBlock.id) {
            int meta = blockAccess.getBlockData(x, y, z);
            // An on-repeater also connects when side equals the low two bits of its metadata.
            return side == (meta & 3);
         } else {
            return false;
         }
      }
   }

   @Override
   public int idPicked(World world, int x, int y, int z) {
      return Item.redstone.itemId;
   }

   // Decodes the particle name.
   static {
      char[] chars = "".toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 83;
            break;
         case 1:
            key = 78;
            break;
         case 2:
            key = 11;
            break;
         case 3:
            key = 95;
            break;
         default:
            key = 101;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      particleName = (new String(chars)).intern();
   }
}
