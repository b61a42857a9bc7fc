/*
 * Defines a wooden, light-emitting block that carries a tile entity of the class given at
 * construction, created by reflection. An inverted instance stands on the block below with fixed
 * centred bounds; otherwise metadata 2 to 5 selects a thin board against one wall. It has no
 * collision box, is passable and not opaque, drops and picks the sign item, and removes itself
 * with a drop once its supporting block is no longer solid.
 */
package unnamed;

import java.util.Random;

public class WallMountedTileBlock extends BlockWithTileEntity {
    private Class tileEntityClass;
    private boolean inverted;

    protected WallMountedTileBlock(int id, Class tileType, boolean isInverted) {
        super(id, Material.WOOD);
        inverted = isInverted;
        lightValue = 4;
        tileEntityClass = tileType;
        float likeTorchAccurate = 0.25F;
        float likeTorch = likeTorchAccurate;
        // Centred bounds half a block wide and one block tall, which inverted instances keep.
        setBlockBounds(0.5F - likeTorch, 0.0F, 0.5F - likeTorch, 0.5F + likeTorch, 1.0F, 0.5F + likeTorch);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
        return null;
    }

    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
        // Bounds live on the block object shared by every position, so they are refreshed for this
        // one before the inherited method reads them.
        setBlockBoundsBasedOnState((BlockAccess) world, x, y, z);
        return super.getSelectedBoundingBox(world, x, y, z);
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z) {
        if (inverted) {
            return;
        }

        int facing = blockAccess.getBlockData(x, y, z);
        float onWallHeight = 0.28125F;
        float onWallOutside = 0.78125F;
        float onWallInside = 0.0F;
        float loweredOutside = 1.0F;
        float oneLayerThick = 0.125F;
        // Starting from a full cube means facing values other than 2 to 5 keep full bounds. Each
        // wall case is a full-width board 0.125 thick and 0.5 high (0.28125 to 0.78125): 2 sits at
        // the high-z face, 3 at z = 0, 4 at the high-x face, 5 at x = 0.
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);

        if (facing == 2) {
            setBlockBounds(onWallInside, onWallHeight, 1.0F - oneLayerThick, loweredOutside, onWallOutside, 1.0F);
        }

        if (facing == 3) {
            setBlockBounds(onWallInside, onWallHeight, 0.0F, loweredOutside, onWallOutside, oneLayerThick);
        }

        if (facing == 4) {
            setBlockBounds(1.0F - oneLayerThick, onWallHeight, onWallInside, 1.0F, onWallOutside, loweredOutside);
        }

        if (facing == 5) {
            setBlockBounds(0.0F, onWallHeight, onWallInside, oneLayerThick, onWallOutside, loweredOutside);
        }
    }

    @Override
    public int getRenderType() {
        return -1;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public boolean isPassable(BlockAccess blockAccess, int x, int y, int z) {
        return true;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public TileEntity createTileEntity(World world) {
        try {
            // newInstance needs an accessible no-argument constructor; any failure is rethrown
            // unchecked with the original exception as its cause.
            return (TileEntity) tileEntityClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int idDropped(int metadata, Random random, int fortune) {
        return Item.sign.itemId;
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
        // standing blocks need a solid block below, wall blocks a solid block behind them
        int opaques = 0;
        if (!inverted) {
            // Inverted instances leave this at 0 so only their check below runs; a wall instance
            // with metadata outside 2 to 5 finds no support and is removed.
            opaques = world.getBlockMetadata(x, y, z);
        }
        boolean am_i_living_on_specific_non_transparent_side = false;

        if (inverted) {
            am_i_living_on_specific_non_transparent_side = world.getTileState(x, y - 1, z).isSolid();
        } if (opaques == 2) {
            am_i_living_on_specific_non_transparent_side = world.getTileState(x, y, z + 1).isSolid();
        } if (opaques == 3) {
            am_i_living_on_specific_non_transparent_side = world.getTileState(x, y, z - 1).isSolid();
        } if (opaques == 4) {
            am_i_living_on_specific_non_transparent_side = world.getTileState(x + 1, y, z).isSolid();
        } if (opaques == 5) {
            am_i_living_on_specific_non_transparent_side = world.getTileState(x - 1, y, z).isSolid();
        } if (!am_i_living_on_specific_non_transparent_side) {
            // The drop uses the metadata read before the block is cleared to id 0; the inherited
            // handler still runs afterwards.
            dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockIdAndNotify(x, y, z, 0);
        }

        super.onNeighborBlockChange(world, x, y, z, neighborId);
    }

    @Override
    public int idPicked(World world, int x, int y, int z) {
        return Item.sign.itemId;
    }
}
