/*
 * A directional block backed by a furnace tile entity, with a lit and an unlit form. Placement and
 * block addition set its facing metadata, the textures and particles follow that facing,
 * activation hands the tile entity to the player, and breaking scatters the tile entity's stacks
 * as item entities. setState switches a position between the two block ids while keeping its
 * metadata and tile entity; while skipNotify is raised, breakBlock drops nothing.
 */
package unnamed;

import java.util.Random;

public class TorchBlock extends BlockWithTileEntity {

   /**
    * Used only for drop offsets and motion in breakBlock; randomDisplayTick uses the Random passed
    * in to it.
    */
   private Random random = new Random();
   /**
    * Decides whether display ticks spawn particles and whether the front shows the lit texture.
    */
   private final boolean lit;
   /**
    * Shared by all instances; true only during the id swap in setState.
    */
   private static boolean skipNotify = false;
   /**
    * Two particle names spawned at the same point on each lit display tick; decoded in the static
    * block at the end.
    */
   private static final String[] particleTypes;


   protected TorchBlock(int id, boolean lit) {
      super(id, Material.ROCK);
      this.lit = lit;
      // lightValue serves as the base texture index; the texture methods offset it by -1, +16 and
      // +17.
      this.lightValue = 45;
   }

   @Override
   public int idDropped(int metadata, Random random, int fortune) {
      // The drop is FurnaceBlock's id whatever the metadata or the lit flag.
      return Block.FurnaceBlock.id;
   }

   @Override
   public void onBlockAdded(World world, int x, int y, int z) {
      super.onBlockAdded(world, x, y, z);
      this.updateFacing(world, x, y, z);
   }

   /**
    * Turns the front away from a solid neighbour. It starts at 3, and later checks override
    * earlier ones, so an x-axis pair wins over a z-axis pair. Example: solid north with open south
    * gives 3, and also having solid west with open east turns it into 5.
    */
   private void updateFacing(World world, int x, int y, int z) {
      // Runs only in a non-client world; a client world keeps its metadata as it is.
      if(!world.clientSide) {
         int north = world.getBlockId(x, y, z - 1);
         int south = world.getBlockId(x, y, z + 1);
         int west = world.getBlockId(x - 1, y, z);
         int east = world.getBlockId(x + 1, y, z);
         byte facing = 3;
         if(Block.FULL_CUBE[north] && !Block.FULL_CUBE[south]) {
            facing = 3;
         }

         if(Block.FULL_CUBE[south] && !Block.FULL_CUBE[north]) {
            facing = 2;
         }

         if(Block.FULL_CUBE[west] && !Block.FULL_CUBE[east]) {
            facing = 5;
         }

         if(Block.FULL_CUBE[east] && !Block.FULL_CUBE[west]) {
            facing = 4;
         }

         // Written even when no rule matched, in which case it becomes 3.
         world.setBlockMetadataWithNotify(x, y, z, facing);
      }
   }

   @Override
   public int getBlockTexture(BlockAccess access, int x, int y, int z, int side) {
      // Top and bottom (sides 1 and 0) use lightValue + 17. The side equal to the stored facing
      // shows the front: lightValue + 16 when lit and lightValue - 1 when not. Every other side
      // shows lightValue.
      return side == 1?this.lightValue + 17:(side == 0?this.lightValue + 17:(side != access.getBlockData(x, y, z)?this.lightValue:(this.lit?this.lightValue + 16:this.lightValue - 1)));
   }

   @Override
   public void randomDisplayTick(World world, int x, int y, int z, Random random) {
      if(this.lit) {
         // Particles sit just outside the front face. edge 0.52 puts them 0.02 past the half
         // block, spread shifts them up to 0.3 along the face, and their height is a random 0 to
         // 6/16 above the block's base.
         int facing = world.getBlockMetadata(x, y, z);
         float centerX = (float)x + 0.5F;
         float particleY = (float)y + 0.0F + random.nextFloat() * 6.0F / 16.0F;
         float centerZ = (float)z + 0.5F;
         float edge = 0.52F;
         float spread = random.nextFloat() * 0.6F - 0.3F;
         // Facings 4 and 5 are the -x and +x faces, and 2 and 3 are the -z and +z faces; any other
         // metadata spawns nothing.
         if(facing == 4) {
            world.spawnParticleAt(particleTypes[0], (double)(centerX - edge), (double)particleY, (double)(centerZ + spread), 0.0D, 0.0D, 0.0D);
            world.spawnParticleAt(particleTypes[1], (double)(centerX - edge), (double)particleY, (double)(centerZ + spread), 0.0D, 0.0D, 0.0D);
         } else if(facing == 5) {
            world.spawnParticleAt(particleTypes[0], (double)(centerX + edge), (double)particleY, (double)(centerZ + spread), 0.0D, 0.0D, 0.0D);
            world.spawnParticleAt(particleTypes[1], (double)(centerX + edge), (double)particleY, (double)(centerZ + spread), 0.0D, 0.0D, 0.0D);
         } else if(facing == 2) {
            world.spawnParticleAt(particleTypes[0], (double)(centerX + spread), (double)particleY, (double)(centerZ - edge), 0.0D, 0.0D, 0.0D);
            world.spawnParticleAt(particleTypes[1], (double)(centerX + spread), (double)particleY, (double)(centerZ - edge), 0.0D, 0.0D, 0.0D);
         } else if(facing == 3) {
            world.spawnParticleAt(particleTypes[0], (double)(centerX + spread), (double)particleY, (double)(centerZ + edge), 0.0D, 0.0D, 0.0D);
            world.spawnParticleAt(particleTypes[1], (double)(centerX + spread), (double)particleY, (double)(centerZ + edge), 0.0D, 0.0D, 0.0D);
         }

      }
   }

   @Override
   public int getTextureFromSide(int side) {
      // Without a world position, side 3 is taken as the front and always shows the unlit texture
      // at lightValue - 1; top and bottom use lightValue + 17, and the rest use lightValue.
      return side == 1?this.lightValue + 17:(side == 0?this.lightValue + 17:(side == 3?this.lightValue - 1:this.lightValue));
   }

   @Override
   public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float hitX, float hitY, float hitZ) {
      // The client reports the click as handled without touching the tile entity; the server
      // passes the tile entity to the player.
      if(world.clientSide) {
         return true;
      } else {
         // The cast requires the tile entity here to be a TileEntityFurnace, which
         // createTileEntity supplies; any other type throws ClassCastException.
         TileEntityFurnace tileEntity = (TileEntityFurnace)world.getBlockEntity(x, y, z);
         if(tileEntity != null) {
            player.onStationEvent(tileEntity);
         }

         return true;
      }
   }

   /**
    * Swaps the block between the lit and unlit ids in place. Metadata and the tile entity are read
    * before the id changes and put back afterwards, so the facing and the same tile entity, with
    * its inventory, carry over to the new id.
    */
   public static void setState(boolean lit, World world, int x, int y, int z) {
      int metadata = world.getBlockMetadata(x, y, z);
      TileEntity tileEntity = world.getBlockEntity(x, y, z);
      // Raised around the id change so breakBlock, if it runs for the old block, does not drop the
      // inventory that is about to be reattached.
      skipNotify = true;
      if(lit) {
         world.setBlockIdAndNotify(x, y, z, Block.LitFurnaceBlock.id);
      } else {
         world.setBlockIdAndNotify(x, y, z, Block.FurnaceBlock.id);
      }

      skipNotify = false;
      world.setBlockMetadataWithNotify(x, y, z, metadata);
      if(tileEntity != null) {
         // The tile entity is validated before it is set back at the position.
         tileEntity.validate();
         world.setBlockEntity(x, y, z, tileEntity);
      }

   }

   @Override
   public TileEntity createTileEntity(World world) {
      // Each block gets its own new TileEntityFurnace, which the casts in onBlockActivated and
      // breakBlock depend on.
      return new TileEntityFurnace();
   }

   @Override
   public void onBlockPlacedBy(World world, int x, int y, int z, LivingCreature placer) {
      // Yaw becomes a quarter index: yaw*4/360 plus 0.5, floored, then masked to 0..3. Example:
      // yaw 90 gives floor(1.5) = 1 and so metadata 5; yaw -90 gives floor(-0.5) = -1, & 3 = 3,
      // and so metadata 4.
      int direction = MathHelper.floorDouble((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
      if(direction == 0) {
         world.setBlockMetadataWithNotify(x, y, z, 2);
      }

      if(direction == 1) {
         world.setBlockMetadataWithNotify(x, y, z, 5);
      }

      if(direction == 2) {
         world.setBlockMetadataWithNotify(x, y, z, 3);
      }

      if(direction == 3) {
         world.setBlockMetadataWithNotify(x, y, z, 4);
      }

   }

   @Override
   public void breakBlock(World world, int x, int y, int z, int blockId, int metadata) {
      boolean enabled = Block.enabled;
      if(!skipNotify) {
         TileEntityFurnace tileEntity = (TileEntityFurnace)world.getBlockEntity(x, y, z);
         if(enabled) {
            return;
         }

         if(tileEntity != null) {
            for(int slot = 0; slot < tileEntity.getSizeInventory(); ++slot) {
               ItemStack stack = tileEntity.getStackInSlot(slot);
               if(stack != null) {
                  // Each stack gets one random spot inside the block, 0.1 to 0.9 on each axis, and
                  // all of its pieces spawn there.
                  float offsetX = this.random.nextFloat() * 0.8F + 0.1F;
                  float offsetY = this.random.nextFloat() * 0.8F + 0.1F;
                  float offsetZ = this.random.nextFloat() * 0.8F + 0.1F;

                  // Splits the stack into pieces of 10 to 30 items, and the last piece takes what
                  // is left. Example: 45 items could drop as 22, then 17, then 6.
                  while(stack.count > 0) {
                     int amount = this.random.nextInt(21) + 10;
                     if(amount > stack.count) {
                        amount = stack.count;
                     }

                     // The stored stack is decremented in place and is at zero once the loop ends.
                     stack.count -= amount;

                     EntityItem item = new EntityItem(world, (float)x + offsetX, (float)y + offsetY, (float)z + offsetZ, new ItemStack(stack.itemId, amount, stack.getRawDamage()));
                     // Each piece receives a fresh copy of the source tag rather than the tag
                     // object itself.
                     if(stack.hasTag()) {
                        ItemStack droppedStack = item.getEntityItem();
                        droppedStack.setTag((NBTTagCompound)stack.getTag().copy());
                     }

                     // Gaussian motion scaled by 0.05 on each axis, plus 0.2 upward on y.
                     float motionScale = 0.05F;
                     item.motionX = (double)((float)this.random.nextGaussian() * motionScale);
                     item.motionY = (double)((float)this.random.nextGaussian() * motionScale + 0.2F);
                     item.motionZ = (double)((float)this.random.nextGaussian() * motionScale);
                     world.spawnEntity(item);
                  }
               }
            }
         }
      }

      // Also reached directly when skipNotify is set, with no drops.
      super.breakBlock(world, x, y, z, blockId, metadata);
   }

   // decodes the string constants
   static {
      String[] decoded = new String[2];
      // Each particle name is decoded by XOR with five keys that cycle by index modulo 5, then
      // interned.
      char[] chars = "".toCharArray();
      int index = 0;
      while (index < chars.length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 83;
            break;
         case 1:
            key = 37;
            break;
         case 2:
            key = 4;
            break;
         case 3:
            key = 36;
            break;
         default:
            key = 32;
         }
         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }
      decoded[0] = (new String(chars)).intern();

      chars = "".toCharArray();
      index = 0;
      while (index < chars.length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 83;
            break;
         case 1:
            key = 37;
            break;
         case 2:
            key = 4;
            break;
         case 3:
            key = 36;
            break;
         default:
            key = 32;
         }
         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }
      decoded[1] = (new String(chars)).intern();
      particleTypes = decoded;
      // Static initializers run in source order, so this runs after the field initializer and
      // assigns the same false value.
      skipNotify = false;
   }
}
