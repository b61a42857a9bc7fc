/*
 * Defines a non-opaque block with a tile entity. Placing it stores a horizontal facing in its
 * metadata, taken from the placer's yaw. Using it gives the player's ender chest inventory this
 * block's TileEntityPlant as its callback. Breaking it drops eight obsidian, and each display tick
 * spawns three particles named by PARTICLE_NAME around its centre.
 */
package unnamed;

import java.util.Random;

public class BlockAmbientParticles extends BlockWithTileEntity {
    private static final String PARTICLE_NAME;

    // XOR-decodes the string constant
    static {
      char[] chars = "".toCharArray();
      int i = 0;
      while (i < chars.length) {
         int key;
         switch(i % 5) {
         case 0:
            key = 60;
            break;
         case 1:
            key = 7;
            break;
         case 2:
            key = 30;
            break;
         case 3:
            key = 82;
            break;
         default:
            key = 76;
            break;
         }

         chars[i] = (char)(chars[i] ^ key);
         ++i;
      }

      // The decoded text is interned and kept in PARTICLE_NAME, the particle name that
      // randomDisplayTick passes to the world.
      PARTICLE_NAME = new String(chars).intern();
   }

    protected BlockAmbientParticles(int id) {
      super(id, Material.ROCK);
      this.lightValue = 37;
      this.setSoundGroup(CreativeTab.DECORATION);
      // The bounds inset the box by one sixteenth on each horizontal side and stop at seven
      // eighths of the full height.
      this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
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
      return 22;
   }

    @Override
    public int idDropped(int meta, Random rand, int fortune) {
      return Block.ObsidianBlock.id;
   }

    @Override
    public int quantityDropped(Random rand) {
      return 8;
   }

    @Override
    protected boolean canSilkHarvest() {
      return true;
   }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, LivingCreature placer) {
      int meta = 0;
      // Yaw is scaled to quarter turns, rounded by adding 0.5 before flooring, and masked to 0..3.
      // For example, yaw 90 gives floor(1.5) = 1, which stores metadata 5, and yaw 0 gives 0 and
      // metadata 2.
      int facing = MathHelper.floorDouble((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
      if(facing == 0) {
         meta = 2;
      }

      if(facing == 1) {
         meta = 5;
      }

      if(facing == 2) {
         meta = 3;
      }

      if(facing == 3) {
         meta = 4;
      }

      world.setBlockMetadataWithNotify(x, y, z, meta);
   }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float hitX, float hitY, float hitZ) {
      ItemInventory enderChest = player.getEnderChest();
      TileEntityPlant tileEntity = (TileEntityPlant)world.getBlockEntity(x, y, z);
      // Every path returns true, so the click counts as handled even when the ender chest or tile
      // entity is missing or the block above is solid.
      if(enderChest != null && tileEntity != null) {
         if(world.isSolidBlock(x, y + 1, z)) {
            return true;
         }

         // The inventory is only linked to the tile entity and handed to the player on the server
         // side; the client just reports the click as handled.
         if(world.clientSide) {
            return true;
         }

         // The callback is set before the inventory is passed to the player, so it already refers
         // to this tile entity when the player receives it.
         enderChest.setCallback(tileEntity);
         player.onUnhandledEvent(enderChest);
         return true;
      } else {
         return true;
      }
   }

    @Override
    public TileEntity createTileEntity(World world) {
      return new TileEntityPlant();
   }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random rand) {
      int i = 0;

      while(i < 3) {
         double posX = (double)((float)x + rand.nextFloat());
         double posY = (double)((float)y + rand.nextFloat());
         double posZ = (double)((float)z + rand.nextFloat());
         double motionX = 0.0D;
         double motionY = 0.0D;
         double motionZ = 0.0D;
         // dirX and dirZ are each -1 or +1. Together they pick one of four spawn points a quarter
         // block from the centre and set the sign of the horizontal velocity.
         int dirX = rand.nextInt(2) * 2 - 1;
         int dirZ = rand.nextInt(2) * 2 - 1;
         motionX = (rand.nextFloat() - 0.5D) * 0.125D;
         // Vertical velocity lies in [-0.0625, 0.0625), while the particle's height is anywhere
         // within the block.
         motionY = (rand.nextFloat() - 0.5D) * 0.125D;
         motionZ = (rand.nextFloat() - 0.5D) * 0.125D;
         // With x = 10 and dirX = -1 the particle spawns at 10.25, and its horizontal speed is
         // below 1 and points the same way, away from the centre.
         double particleZ = (double)z + 0.5D + 0.25D * (double)dirZ;
         double velocityZ = (double)(rand.nextFloat() * 1.0F * (float)dirZ);
         double particleX = (double)x + 0.5D + 0.25D * (double)dirX;
         double velocityX = (double)(rand.nextFloat() * 1.0F * (float)dirX);
         world.spawnParticleAt(PARTICLE_NAME, particleX, posY, particleZ, velocityX, motionY, velocityZ);
         ++i;
      }

   }
}
