/*
 * Defines a thin hinged door whose metadata packs the facing in its low two bits, the open flag as
 * value 4 and the upper-half flag as value 8. onBlockPlaced builds that metadata from the clicked
 * side and hit height. updateShape turns it into bounds, and the methods that use bounds refresh
 * them for the queried position first. Players toggle non-iron doors directly. Neighbor changes
 * remove a door whose support block is gone, and open or close it from redstone power through
 * setOpen.
 */
package unnamed;

public class TrapDoorBlock extends Block {
   protected TrapDoorBlock(int id, Material properties) {
      super(id, properties);
      this.lightValue = 84;
      if(properties == Material.IRON) {
         this.lightValue++;
      }

      float half = 0.5F;
      // With half at 0.5 the initial box is the full block; updateShape replaces it for each
      // position.
      this.setBlockBounds(0.5F - half, 0.0F, 0.5F - half, 0.5F + half, 1.0F, 0.5F + half);
      this.setSoundGroup(CreativeTab.REDSTONE);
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
   public boolean canPlaceBlockAt(World access, int x, int y, int z) {
      // The metadata at the target position is read, and placement is refused when its open value,
      // 4, is set.
      return !isOpen(access.getBlockMetadata(x, y, z));
   }

   @Override
   public int getRenderType() {
      return 0;
   }

   @Override
   public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
      // The bounds are stored on this block object, so they are rebuilt for this position before
      // the parent reads them; the selection box and the ray trace do the same.
      this.setBlockBoundsBasedOnState((BlockAccess)world, x, y, z);
      return super.getCollisionBoundingBox(world, x, y, z);
   }

   @Override
   public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
      this.setBlockBoundsBasedOnState((BlockAccess)world, x, y, z);
      return super.getSelectedBoundingBox(world, x, y, z);
   }

   @Override
   public void setBlockBoundsBasedOnState(BlockAccess access, int x, int y, int z) {
      this.updateShape(access.getBlockData(x, y, z));
   }

   @Override
   public void setBlockBoundsForItemRender() {
      float thickness = 0.1875F;
      // The item form is a 0.1875-thick slab centered at height 0.5, running from 0.40625 to
      // 0.59375.
      this.setBlockBounds(0.0F, 0.5F - thickness / 2.0F, 0.0F, 1.0F, 0.5F + thickness / 2.0F, 1.0F);
   }

   public void updateShape(int meta) {
      float thickness = 0.1875F;
      // A closed door is a 0.1875 slab, at the top of the block when value 8 is set and at the
      // bottom otherwise.
      if((meta & 8) != 0) {
         this.setBlockBounds(0.0F, 1.0F - thickness, 0.0F, 1.0F, 1.0F, 1.0F);
      } else {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, thickness, 1.0F);
      }

      // When open, the slab stands vertical against one face picked by the low two bits; meta 6 is
      // open with facing 2, giving x from 0.8125 to 1.
      if(isOpen(meta)) {
         if((meta & 3) == 0) {
            this.setBlockBounds(0.0F, 0.0F, 1.0F - thickness, 1.0F, 1.0F, 1.0F);
         }

         if((meta & 3) == 1) {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thickness);
         }

         if((meta & 3) == 2) {
            this.setBlockBounds(1.0F - thickness, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
         }

         if((meta & 3) == 3) {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, thickness, 1.0F, 1.0F);
         }
      }

   }

   @Override
   public void onBlockClicked(World world, int x, int y, int z, Player player) {}

   @Override
   public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float hitX, float hitY, float hitZ) {
      // Iron doors ignore clicks but still report them as handled; other materials flip value 4
      // and play event 1003 for the player.
      if(this.blockMaterial == Material.IRON) {
         return true;
      } else {
         world.setBlockMetadataWithNotify(x, y, z, world.getBlockMetadata(x, y, z) ^ 4);
         world.playEvent(player, 1003, x, y, z, 0);
         return true;
      }
   }

   public void setOpen(World world, int x, int y, int z, boolean open) {
      int meta = world.getBlockMetadata(x, y, z);
      // When the door is already in the requested state there is no write and no event, so
      // repeated power updates do not replay it.
      if((meta & 4) > 0 == open) {
         return;
      }

      world.setBlockMetadataWithNotify(x, y, z, meta ^ 4);
      world.playEvent((Player)null, 1003, x, y, z, 0);
   }

   @Override
   public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
      boolean flag = Block.enabled;
      // With Block.enabled false, only the non-client side goes on to check support and power.
      int state = world.clientSide ? 1 : 0;
      if(!flag) {
         if(state != 0) {
            return;
         }

         state = world.getBlockMetadata(x, y, z);
      }

      int meta = state;
      int attachedX = x;
      int attachedZ = z;
      // Facings 0 to 3 point at the block the door hangs on: 0 to z + 1, 1 to z - 1, 2 to x + 1
      // and 3 to x - 1, matching the sides used in canPlaceBlockOnSide.
      int check = meta & 3;
      if(!flag) {
         if(check == 0) {
            ++attachedZ;
         }

         check = meta & 3;
      }

      int direction = 1;
      if(!flag) {
         if(check == direction) {
            --attachedZ;
         }

         check = meta & 3;
         direction = 2;
      }

      support: {
         if(!flag) {
            if(check == direction) {
               ++attachedX;
            }

            check = meta & 3;
            if(flag) {
               break support;
            }

            direction = 3;
         }

         if(check == direction) {
            --attachedX;
         }

         check = isAttachable(world.getBlockId(attachedX, y, attachedZ)) ? 1 : 0;
      }

      if(!flag) {
         if(check == 0) {
            // meta was read earlier, so the drop keeps the door's data although the id is cleared
            // first.
            world.setBlockIdAndNotify(x, y, z, 0);
            this.dropBlockAsItem(world, x, y, z, meta, 0);
         }

         // A powered door is opened; an unpowered one is closed only when the neighbor that
         // changed can provide power, and a neighbor id of 0 or less leaves it as it is.
         check = world.isBlockGettingPower(x, y, z) ? 1 : 0;
      }

      int powered = check;
      int signal = powered;
      if(!flag) {
         if(signal != 0) {
            this.setOpen(world, x, y, z, powered != 0);
            return;
         }

         signal = neighborId;
      }

      if(!flag) {
         if(signal <= 0) {
            return;
         }

         signal = Block.BLOCKS_BY_ID[neighborId].canProvidePower() ? 1 : 0;
      }

      if(signal == 0) {
         return;
      }

      this.setOpen(world, x, y, z, powered != 0);
   }

   @Override
   public PathTarget collisionRayTrace(World world, int x, int y, int z, PathPoint start, PathPoint end) {
      this.setBlockBoundsBasedOnState((BlockAccess)world, x, y, z);
      return super.collisionRayTrace(world, x, y, z, start, end);
   }

   @Override
   public int onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
      int result = 0;
      // Sides 2 to 5 map to facings 0 to 3; top and bottom sides leave facing 0.
      if(side == 2) {
         result = 0;
      }

      if(side == 3) {
         result = 1;
      }

      if(side == 4) {
         result = 2;
      }

      if(side == 5) {
         result = 3;
      }

      // Example: clicking side 4 at hitY 0.7 gives 2 | 8 = 10, an upper-half door with facing 2.
      if(side != 1 && side != 0 && hitY > 0.5F) {
         result |= 8;
      }

      return result;
   }

   @Override
   public boolean canPlaceBlockOnSide(World world, int x, int y, int z, int side) {
      // Top and bottom faces are refused; for a side face the coordinates step to the block the
      // door would hang on.
      if(side == 0) {
         return false;
      } else if(side == 1) {
         return false;
      } else {
         if(side == 2) {
            ++z;
         }

         if(side == 3) {
            --z;
         }

         if(side == 4) {
            ++x;
         }

         if(side == 5) {
            --x;
         }

         return isAttachable(world.getBlockId(x, y, z));
      }
   }

   public static boolean isOpen(int meta) {
      return (meta & 4) != 0;
   }

   private static boolean isAttachable(int blockId) {
      if(blockId <= 0) {
         return false;
      } else {
         Block block = Block.BLOCKS_BY_ID[blockId];
         // Valid supports are normal cubes of opaque material, glowstone, half blocks and stairs;
         // && binds tighter than ||, so the null check guards only the first case.
         return block != null && block.blockMaterial.isOpaque() && block.isNormalCube() || block == Block.GlowstoneBlock || block instanceof HalfBlock || block instanceof StairsBlock;
      }
   }
}
