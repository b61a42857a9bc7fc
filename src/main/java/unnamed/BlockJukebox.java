/*
 * A wooden block that keeps its record stack in a JukeboxTileEntity and uses metadata 1 for
 * "holding a record" and 0 for "empty". insertRecord stores a copy of the stack and sets metadata
 * 1. Activating a loaded jukebox, or breaking it, calls ejectRecord, which clears the entity and
 * spawns the record as an item just above the block.
 */
package unnamed;

public class BlockJukebox extends BlockWithTileEntity {
    protected BlockJukebox(int id, int texture) {
        super(id, texture, Material.WOOD);
        this.setSoundGroup(CreativeTab.DECORATION);
    }

    @Override
    public int getTextureFromSide(int side) {
        // Side 1 takes lightValue + 1 as its texture index, and every other side takes lightValue
        // itself.
        return side == 1 ? this.lightValue + 1 : this.lightValue;
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float hitX, float hitY, float hitZ) {
        // An empty jukebox returns false, so the activation is not treated as used.
        if(world.getBlockMetadata(x, y, z) == 0) {
            return false;
        } else {
            this.ejectRecord(world, x, y, z);
            return true;
        }
    }

    public void insertRecord(World world, int x, int y, int z, ItemStack record) {
        if(!world.clientSide) {
            JukeboxTileEntity tileEntity = (JukeboxTileEntity)world.getBlockEntity(x, y, z);
            if(tileEntity == null) {
                return;
            }

            // Storing a copy means later changes to the caller's stack don't change the stored
            // record.
            tileEntity.record = record.copy();
            tileEntity.markDirty();
            world.setBlockMetadataWithNotify(x, y, z, 1);
        }

    }

    public void ejectRecord(World world, int x, int y, int z) {
		boolean enabled = Block.enabled;
        // With the flag clear, the method returns early on the client, with no tile entity or with
        // no record. With the flag set, all three checks are skipped.
        if(!enabled && world.clientSide) {
            return;
        }

        JukeboxTileEntity tileEntity = (JukeboxTileEntity)world.getBlockEntity(x, y, z);
        if(!enabled && tileEntity == null) {
            return;
        }

        ItemStack record = tileEntity.record;
        if(!enabled) {
            if(record == null) {
                return;
            }

            world.playAuxSFXAtEntity(1005, x, y, z, 0);
            world.playRecord((String)null, x, y, z);
            tileEntity.record = null;
            tileEntity.markDirty();
            // The stored record and metadata are cleared before the drop spawns, so the jukebox
            // reads as empty from this point.
            world.setBlockMetadataWithNotify(x, y, z, 0);
        }

        float spread = 0.7F;
        // With spread 0.7 the X and Z offsets fall in 0.15..0.85, and the Y offset falls in
        // 0.66..1.36 above the block's origin.
        double offsetX = (double)(world.random.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
        double offsetY = (double)(world.random.nextFloat() * spread) + (double)(1.0F - spread) * 0.2D + 0.6D;
        double offsetZ = (double)(world.random.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
        ItemStack drop = record.copy();
        EntityItem entityItem = new EntityItem(world, (double)x + offsetX, (double)y + offsetY, (double)z + offsetZ, drop);
        entityItem.pickupDelay = 10;
        world.spawnEntity(entityItem);
    }

    @Override
    public void breakBlock(World world, int x, int y, int z, int blockId, int metadata) {
        // The eject runs before super so the tile entity and its record are still there to read.
        this.ejectRecord(world, x, y, z);
        super.breakBlock(world, x, y, z, blockId, metadata);
    }

    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int metadata, float chance, int fortune) {
        if(!world.clientSide) {
            // Fortune is forced to 0, and drops happen only on the server.
            super.dropBlockAsItemWithChance(world, x, y, z, metadata, chance, 0);
        }

    }

    @Override
    public TileEntity createTileEntity(World world) {
        return new JukeboxTileEntity();
    }
}
