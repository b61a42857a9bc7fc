/*
 * Models a thin vertical pane whose shape follows its four horizontal neighbours. canConnectTo
 * decides whether a neighbour counts as a joint. addCollisionBoxesToList and
 * setBlockBoundsBasedOnState apply the same rule: a 2/16-thick bar along X and one along Z, each
 * spanning the full cell, half of it, or nothing. Collision adds the bars as separate boxes, while
 * the bounds method merges them into one box. Silk harvest returns a one-item stack of the block's
 * own id.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BlockPane extends Block
{
    /**
     * Set only by the constructor and read only through getVariant.
     */
    private int variant;
    /**
     * When false, idDropped yields 0 instead of the parent's drop.
     */
    private final boolean dropsItem;


    protected BlockPane(int id, int textureIndex, int variant, Material properties, boolean dropsItem)
    {
        super(id, textureIndex, properties);
        this.variant = variant;
        this.dropsItem = dropsItem;
        setSoundGroup(CreativeTab.DECORATION);
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    @Override
    public int idDropped(int metadata, Random random, int fortune)
    {
        return !dropsItem ? 0 : super.idDropped(metadata, random, fortune);
    }

    /**
     * Indicate if a material is a normal solid opaque cube
     */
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

    /**
     * Returns the render type of this block.
     */
    @Override
    public int getRenderType()
    {
        return 18;
    }

    /**
     * Checks to see if its valid to put this block at the specified coordinates.
     */
    @Override
    public boolean shouldSideBeRendered(BlockAccess world, int x, int y, int z, int side)
    {
        // Returns false whenever the block at the queried coordinates has this pane's id, so faces
        // against another pane of the same kind are skipped; otherwise the parent decides.
        return world.getBlockId(x, y, z) == id ? false : super.shouldSideBeRendered(world, x, y, z, side);
    }

    /**
     * Add all collision boxes of this Block to the list that intersect with the given mask.
     */
    @Override
    public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
    {
        boolean flag = Block.enabled;
        // Neighbours are north at z-1, south at z+1, west at x-1 and east at x+1, each tested with
        // canConnectTo.
        boolean north = canConnectTo(world.getBlockId(x, y, z - 1));
        boolean south = canConnectTo(world.getBlockId(x, y, z + 1));
        boolean west = canConnectTo(world.getBlockId(x - 1, y, z));
        boolean east = canConnectTo(world.getBlockId(x + 1, y, z));

        // With the global block flag set only the south half is added, and only if connected to the west
        if (flag)
        {
            if (west)
            {
                setBlockBounds(0.4375F, 0.0F, 0.5F, 0.5625F, 1.0F, 1.0F);
                super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
            }

            return;
        }

        // The X bar spans the full width if both sides connect or the pane stands alone; west only
        // gives x 0 to 0.5 and z 0.4375 to 0.5625.
        if (west && east || !west && !east && !north && !south)
        {
            // setBlockBounds changes the block's own bounds and the parent call reads them, so
            // each box must be set just before its call; the bounds left afterward are those of
            // the last box added.
            setBlockBounds(0.0F, 0.0F, 0.4375F, 1.0F, 1.0F, 0.5625F);
            super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
        }
        else if (west && !east)
        {
            setBlockBounds(0.0F, 0.0F, 0.4375F, 0.5F, 1.0F, 0.5625F);
            super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
        }
        else if (!west && east)
        {
            setBlockBounds(0.5F, 0.0F, 0.4375F, 1.0F, 1.0F, 0.5625F);
            super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
        }

        // The Z bar is chosen independently, so two boxes may be added: west plus north gives an L
        // of two half bars, and an isolated pane gets a full cross.
        if (north && south || !west && !east && !north && !south)
        {
            setBlockBounds(0.4375F, 0.0F, 0.0F, 0.5625F, 1.0F, 1.0F);
            super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
        }
        else if (north && !south)
        {
            setBlockBounds(0.4375F, 0.0F, 0.0F, 0.5625F, 1.0F, 0.5F);
            super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
        }
        else if (!north && south)
        {
            setBlockBounds(0.4375F, 0.0F, 0.5F, 0.5625F, 1.0F, 1.0F);
            super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
        }
    }

    /**
     * Sets the block's bounds for rendering it as an item
     */
    @Override
    public void setBlockBoundsForItemRender()
    {
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess world, int x, int y, int z)
    {
        // Starts from the central post and stretches it; with west and north connected the result
        // is x 0 to 0.5625 and z 0 to 0.5625, one box covering the whole L.
        float minX = 0.4375F;
        float maxX = 0.5625F;
        float minZ = 0.4375F;
        float maxZ = 0.5625F;
        boolean north = canConnectTo(world.getBlockId(x, y, z - 1));
        boolean south = canConnectTo(world.getBlockId(x, y, z + 1));
        boolean west = canConnectTo(world.getBlockId(x - 1, y, z));
        boolean east = canConnectTo(world.getBlockId(x + 1, y, z));

        if (west && east || !west && !east && !north && !south)
        {
            minX = 0.0F;
            maxX = 1.0F;
        }
        else if (west && !east)
        {
            minX = 0.0F;
        }
        else if (!west && east)
        {
            maxX = 1.0F;
        }

        if (north && south || !west && !east && !north && !south)
        {
            minZ = 0.0F;
            maxZ = 1.0F;
        }
        else if (north && !south)
        {
            minZ = 0.0F;
        }
        else if (!north && south)
        {
            maxZ = 1.0F;
        }

        setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
    }

    public int getVariant()
    {
        return variant;
    }

    public final boolean canConnectTo(int blockId)
    {
        // FULL_CUBE is indexed by blockId, so the id must lie inside that array.
        return Block.FULL_CUBE[blockId] || blockId == id || blockId == Block.GlassBlock.id;
    }

    @Override
    protected boolean canSilkHarvest()
    {
        return true;
    }

    @Override
    protected ItemStack createStackedBlock(int metadata)
    {
        // Always a single item, keeping the harvested metadata.
        return new ItemStack(id, 1, metadata);
    }
}
