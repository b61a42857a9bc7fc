/*
 * Defines a thin block backed by a tile entity that adds no collision boxes, drops nothing and
 * spawns particles on random display ticks. Entities touching it are set on fire on the server
 * unless they ride or carry another entity. When added to the world it can remove itself again,
 * depending on the static checking flag and the world info state. A static initializer builds the
 * particle name from a character array and clears checking.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class EmitterBlock extends BlockWithTileEntity {
   /**
    * Public and static, so any class may set it; when true, onBlockAdded returns early and the new
    * block stays.
    */
   public static boolean checking;
   private static final String particleName;

   protected EmitterBlock(int id, Material properties) {
      super(id, 0, properties);
      this.setHardness(1.0F);
   }

   @Override
   public TileEntity createTileEntity(World world) {
      return new EmitterTileEntity();
   }

   @Override
   public void setBlockBoundsBasedOnState(BlockAccess access, int x, int y, int z) {
      // The box is a full block wide but only 0.0625, one sixteenth, tall, whatever the position.
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
   }

   @Override
   public boolean canPlaceBlockOnSide(World access, int x, int y, int z, int side) {
      // Any side other than 0 is refused outright; only side 0 goes on to the parent check.
      return side != 0?false:super.canPlaceBlockOnSide(access, x, y, z, side);
   }

   @Override
   public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB box, List list, Entity entity) {}

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public boolean isNormalCube() {
      return false;
   }

   @Override
   public int quantityDropped(Random random) {
      return 0;
   }

   @Override
   public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
      // With Block.enabled false, an entity carrying a rider returns early and otherwise its mount
      // is checked, so only entities with neither catch fire, and only when the world is not the
      // client side.
      Entity other = entity.riddenByEntity;
      if(!Block.enabled) {
         if(other != null) {
            return;
         }

         other = entity.ridingEntity;
      }

      if(other == null && !world.clientSide) {
         entity.setFire(1);
      }

   }

   @Override
   public void randomDisplayTick(World world, int x, int y, int z, Random random) {
      // x and z get a random offset inside the block, y sits 0.8 above the base, and the velocity
      // is zero.
      double posX = (double)((float)x + random.nextFloat());
      double posY = (double)((float)y + 0.8F);
      double posZ = (double)((float)z + random.nextFloat());
      world.spawnParticleAt(particleName, posX, posY, posZ, 0.0D, 0.0D, 0.0D);
   }

   @Override
   public int getRenderType() {
      return -1;
   }

   @Override
   public void onBlockAdded(World world, int x, int y, int z) {
      // With Block.enabled false, the block is kept when checking is true; otherwise a nonzero
      // world info state replaces it with id 0.
      boolean flag = Block.enabled;
      int state = checking ? 1 : 0;
      if(!flag) {
         if(state != 0) {
            return;
         }

         state = world.worldInfo.state;
      }

      if(!flag && state != 0) {
         world.setBlockIdAndNotify(x, y, z, 0);
      }

   }

   @Override
   public int idPicked(World world, int x, int y, int z) {
      return 0;
   }

   // XOR-decodes the particle name.
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int pos = 0;
      int limit = length;
      char[] buffer = chars;
      int stage;
      if(length == 1) {
         stage = 0;
      } else {
         stage = 1;
      }

      while(true) {
         if(stage == 0) {
            char[] target = buffer;
            int index = pos;

            while(true) {
               // Each char is XORed in place with one of five keys, chosen by its position modulo
               // 5, and pos then advances.
               char c = target[index];
               int key;
               switch(pos % 5) {
               case 0:
                  key = 70;
                  break;
               case 1:
                  key = 26;
                  break;
               case 2:
                  key = 34;
                  break;
               case 3:
                  key = 5;
                  break;
               default:
                  key = 20;
                  break;
               }

               target[index] = (char)(c ^ key);
               ++pos;
               if((limit = limit) != 0) {
                  break;
               }

               target = buffer;
               index = limit;
            }

            stage = 1;
            continue;
         }

         // Once pos reaches the array length, the chars become the interned particle name and
         // checking is reset to false.
         if((limit = limit) <= pos) {
            String value = (new String(buffer)).intern();
            int index = limit;
            particleName = value;
            checking = false;
            break;
         }

         stage = 0;
      }
   }
}
