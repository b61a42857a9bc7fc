/*
 * Stands in for a block while a piston moves it, handing most behaviour to a TileEntityPiston at
 * the same position that holds the stored block id, metadata, facing, direction and progress. Its
 * bounds and collision box come from the stored block's own shape, shifted or trimmed by the
 * progress value. Breaking and dropping are passed on to the tile entity and the stored block.
 * This block cannot be placed and cannot stay, drops and picks nothing itself, and removes itself
 * when activated without a tile entity. getPistonEntity is the shared lookup and returns null when
 * the position holds another tile entity or none.
 */
package unnamed;

import java.util.Random;

public class PistonMovingBlock extends BlockWithTileEntity
{
    public PistonMovingBlock(int id)
    {
        super(id, Material.PISTON);
        this.setHardness(-1.0F);
    }

    @Override
    public TileEntity createTileEntity(World var1)
    {
        // No tile entity is created through this method; the piston entity comes from
        // createPistonEntity instead.
        return null;
    }

    @Override
    public void onBlockAdded(World var1, int var2, int var3, int var4)
    {
    }

    /**
     * Finishes the piston movement if a piston tile entity is present.
     */
    @Override
    public void breakBlock(World var1, int var2, int var3, int var4, int var5, int var6)
    {
        TileEntity var7 = var1.getBlockEntity(var2, var3, var4);

        // When a piston entity is present, breaking completes the move instead of running the
        // normal break logic.
        if (var7 instanceof TileEntityPiston)
        {
            ((TileEntityPiston)var7).finishMoving();
        }
        else
        {
            super.breakBlock(var1, var2, var3, var4, var5, var6);
        }
    }

    @Override
    public boolean canBlockStay(World var1, int var2, int var3, int var4)
    {
        return false;
    }

    @Override
    public boolean canPlaceBlockOnSide(World world, int x, int y, int z, int side)
    {
        return false;
    }

    @Override
    public int getRenderType()
    {
        return -1;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean isNormalCube()
    {
        return false;
    }

    @Override
    public boolean onBlockActivated(World var1, int var2, int var3, int var4, Player var5, int var6, float var7, float var8, float var9)
    {
        // On the server, a moving block left without a tile entity is removed when activated, and
        // the click is reported as handled.
        if (!var1.clientSide && var1.getBlockEntity(var2, var3, var4) == null)
        {
            var1.setBlockIdAndNotify(var2, var3, var4, 0);
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public int idDropped(int var1, Random var2, int var3)
    {
        // Nothing drops under this block's own id; dropBlockAsItemWithChance drops the stored
        // block instead.
        return 0;
    }

    /**
     * Drops the block that is being moved.
     */
    @Override
    public void dropBlockAsItemWithChance(World var1, int var2, int var3, int var4, int var5, float var6, int var7)
    {
        if (var1.clientSide)
        {
            return;
        }

        TileEntityPiston var8 = this.getPistonEntity(var1, var2, var3, var4);

        if (var8 == null)
        {
            return;
        }

        // The stored block drops itself at this position with the stored metadata, so breaking it
        // mid-move yields the moved block's item.
        Block.BLOCKS_BY_ID[var8.getStoredBlockId()].dropBlockAsItem(var1, var2, var3, var4, var8.getStoredMetadata(), 0);
    }

    @Override
    public void onNeighborBlockChange(World var1, int var2, int var3, int var4, int var5)
    {
        if (!var1.clientSide && var1.getBlockEntity(var2, var3, var4) == null)
        {
            ;
        }
    }

    public static TileEntity createPistonEntity(int var0, int var1, int var2, boolean var3, boolean var4)
    {
        // Creates the tile entity that the other methods read through getPistonEntity.
        return new TileEntityPiston(var0, var1, var2, var3, var4);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World var1, int var2, int var3, int var4)
    {
        TileEntityPiston var5 = this.getPistonEntity(var1, var2, var3, var4);

        if (var5 == null)
        {
            return null;
        }
        else
        {
            // Progress is read with an argument of 0 and inverted while extending, so 0.25 becomes
            // 0.75.
            float var6 = var5.getOffsetProgress(0.0F);

            if (var5.isExtending())
            {
                var6 = 1.0F - var6;
            }

            return this.getPushedBoundingBox(var1, var2, var3, var4, var5.getStoredBlockId(), var6, var5.getFacing());
        }
    }

    /**
     * Uses the moved block's bounds, shifted back by the remaining movement.
     */
    @Override
    public void setBlockBoundsBasedOnState(BlockAccess var1, int var2, int var3, int var4)
    {
        boolean enab = enabled;
        TileEntityPiston var5 = this.getPistonEntity(var1, var2, var3, var4);

        if (var5 != null)
        {
            Block var6 = Block.BLOCKS_BY_ID[var5.getStoredBlockId()];

            // Returning early for a missing stored block, or for one that is this block, avoids a
            // null access and endless recursion into this method.
            if (!enab && var6 == null)
            {
                return;
            }

            if (!enab && var6 == this)
            {
                return;
            }

            // The stored block's bounds are first computed for this position, then every face is
            // shifted back along the facing by the progress. Facing offsetY = 1 with progress 0.25
            // turns y 0..1 into -0.25..0.75.
            var6.setBlockBoundsBasedOnState(var1, var2, var3, var4);
            float var7 = var5.getOffsetProgress(0.0F);

            int faced = var5.isExtending() ? 1 : 0;
            if (!enab)
            {
                if (faced == 1)
                {
                    var7 = 1.0F - var7;
                }

                faced = var5.getFacing();
            }

            int var8 = faced;

            minX = var6.getMinX() - (double)((float)Facing.offsetX[var8] * var7);
            minY = var6.getMinY() - (double)((float)Facing.offsetY[var8] * var7);
            minZ = var6.getMinZ() - (double)((float)Facing.offsetZ[var8] * var7);
            maxX = var6.getMaxX() - (double)((float)Facing.offsetX[var8] * var7);
            maxY = var6.getMaxY() - (double)((float)Facing.offsetY[var8] * var7);
            maxZ = var6.getMaxZ() - (double)((float)Facing.offsetZ[var8] * var7);
        }
    }

    /**
     * Returns null for stored id 0, for this block's id, or when the stored block has no collision
     * box. Otherwise it returns the stored block's box with the face along the facing trimmed.
     */
    public AxisAlignedBB getPushedBoundingBox(World var1, int var2, int var3, int var4, int var5, float var6, int var7)
    {
        if (var5 != 0 && var5 != this.id)
        {
            AxisAlignedBB var8 = Block.BLOCKS_BY_ID[var5].getCollisionBoundingBox(var1, var2, var3, var4);

            if (var8 == null)
            {
                return null;
            }
            else
            {
                // Only the face on the side the offset points to moves. offsetX = 1 with var6 =
                // 0.25 turns maxX 11.0 into 10.75, offsetX = -1 raises minX by 0.25, and an axis
                // with offset 0 stays unchanged.
                if (Facing.offsetX[var7] < 0)
                {
                    var8.minX -= (double)((float)Facing.offsetX[var7] * var6);
                }
                else
                {
                    var8.maxX -= (double)((float)Facing.offsetX[var7] * var6);
                }

                if (Facing.offsetY[var7] < 0)
                {
                    var8.minY -= (double)((float)Facing.offsetY[var7] * var6);
                }
                else
                {
                    var8.maxY -= (double)((float)Facing.offsetY[var7] * var6);
                }

                if (Facing.offsetZ[var7] < 0)
                {
                    var8.minZ -= (double)((float)Facing.offsetZ[var7] * var6);
                }
                else
                {
                    var8.maxZ -= (double)((float)Facing.offsetZ[var7] * var6);
                }

                return var8;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Shared lookup used by the bounds, collision and drop methods.
     */
    private TileEntityPiston getPistonEntity(BlockAccess var1, int var2, int var3, int var4)
    {
        TileEntity var5 = var1.getBlockEntity(var2, var3, var4);
        return var5 instanceof TileEntityPiston ? (TileEntityPiston)var5 : null;
    }

    @Override
    public int idPicked(World world, int x, int y, int z)
    {
        return 0;
    }
}
