/*
 * Implements a climbing vine whose metadata is a four-bit set of the faces it clings to: bits 2
 * and 8 are the low-x and high-x faces, bits 4 and 1 the low-z and high-z faces, and 0 means it
 * hangs from the block above. onBlockPlaced picks the bit from the clicked side, and
 * setBlockBoundsBasedOnState turns the bits into a thin box. Neighbour changes call
 * updateAndCheckSupport, which drops bits that lost their backing and removes the vine when none
 * remain. Random server ticks let it grow up, sideways or down unless the area is crowded.
 */
package unnamed;

import java.util.Random;

public class VineBlock extends Block
{
    public VineBlock(int i)
    {
        super(i, 143, Material.VINE);
        // Required for updateTick to run; without it the vine never spreads.
        this.setTickRandomly(true);
		this.setSoundGroup(CreativeTab.DECORATION);
    }

    /**
     * Resets the block's bounds to a full cube
     */
    @Override
    public void setBlockBoundsForItemRender()
    {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * The type of render function that is called for this block
     */
    @Override
    public int getRenderType()
    {
        return 20;
    }

    /**
     * Vines are not opaque.
     */
    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    /**
     * Vines are not a full cube.
     */
    @Override
    public boolean isNormalCube()
    {
        return false;
    }

    /**
     * Updates the blocks bounds based on its current state. Args: blockAccess, x, y, z
     */
    @Override
    public void setBlockBoundsBasedOnState(BlockAccess blockaccess, int i, int j, int k)
    {
        int l = blockaccess.getBlockData(i, j, k);
        float f = 1.0F;
        float f1 = 1.0F;
        float f2 = 1.0F;
        float f3 = 0.0F;
        float f4 = 0.0F;
        float f5 = 0.0F;
        // Any nonzero metadata sets flag, so the hang-from-above case below is used only for
        // metadata 0.
        boolean flag = l > 0;

        // Each set bit gives a 1/16-thick slab against its face, full on the other two axes. With
        // several bits the box grows to cover all of them; for example, bits 2 and 8 give x from 0
        // to 1.
        if ((l & 2) != 0)
        {
            f3 = Math.max(f3, 0.0625F);
            f = 0.0F;
            f1 = 0.0F;
            f4 = 1.0F;
            f2 = 0.0F;
            f5 = 1.0F;
            flag = true;
        }

        if ((l & 8) != 0)
        {
            f = Math.min(f, 0.9375F);
            f3 = 1.0F;
            f1 = 0.0F;
            f4 = 1.0F;
            f2 = 0.0F;
            f5 = 1.0F;
            flag = true;
        }

        if ((l & 4) != 0)
        {
            f5 = Math.max(f5, 0.0625F);
            f2 = 0.0F;
            f = 0.0F;
            f3 = 1.0F;
            f1 = 0.0F;
            f4 = 1.0F;
            flag = true;
        }

        if ((l & 1) != 0)
        {
            f2 = Math.min(f2, 0.9375F);
            f5 = 1.0F;
            f = 0.0F;
            f3 = 1.0F;
            f1 = 0.0F;
            f4 = 1.0F;
            flag = true;
        }

        if (!flag && this.canAttachToBlock(blockaccess.getBlockId(i, j + 1, k)))
        {
            f1 = Math.min(f1, 0.9375F);
            f4 = 1.0F;
            f = 0.0F;
            f3 = 1.0F;
            f2 = 0.0F;
            f5 = 1.0F;
        }

        this.setBlockBounds(f, f1, f2, f3, f4, f5);
    }

    /**
     * Vines have no collision box.
     */
    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int i, int j, int k)
    {
        return null;
    }

    /**
     * Returns true if the vine can attach to the neighbouring block on the given side. Args: world, x, y, z, side
     */
    @Override
    public boolean canPlaceBlockOnSide(World world, int i, int j, int k, int l)
    {
        // Side 1 checks the block above, 2 checks z + 1, 3 checks z - 1, 4 checks x + 1 and 5
        // checks x - 1; side 0, below, never holds a vine.
        switch (l)
        {
            case 1:
                return this.canAttachToBlock(world.getBlockId(i, j + 1, k));

            case 2:
                return this.canAttachToBlock(world.getBlockId(i, j, k + 1));

            case 3:
                return this.canAttachToBlock(world.getBlockId(i, j, k - 1));

            case 4:
                return this.canAttachToBlock(world.getBlockId(i + 1, j, k));

            case 5:
                return this.canAttachToBlock(world.getBlockId(i - 1, j, k));

            default:
                return false;
        }
    }

    /**
     * Whether a vine can hang on the block with the given id: it must be a full cube of a collidable material.
     */
    private boolean canAttachToBlock(int i)
    {
        if (i == 0)
        {
            return false;
        }
        else
        {
            Block block = BLOCKS_BY_ID[i];
            // Air never holds a vine. Any other block passes only if it is a full cube and its
            // material blocks movement.
            return block.isNormalCube() && block.blockMaterial.blocksMovement();
        }
    }

    /**
     * Removes the sides whose supporting block is gone from the metadata. Returns false if nothing is left to hold
     * the vine, true otherwise.
     */
    private boolean updateAndCheckSupport(World world, int i, int j, int k)
    {
        int metadata = world.getBlockMetadata(i, j, k);
        int l = metadata;

        if (l > 0)
        {
            // Bit 1 << i1 is backed by the horizontal neighbour at Direction.offsetX/offsetZ of
            // the same index i1.
            for (int i1 = 0; i1 <= 3; ++i1)
            {
                int j1 = 1 << i1;

                // A bit survives if its neighbour still holds it, or if the vine directly above
                // carries the same bit, so a hanging column keeps its sides. Example: metadata 5
                // that loses its bit-4 neighbour, with no vine above, keeps only bit 1.
                if ((metadata & j1) != 0 && !this.canAttachToBlock(world.getBlockId(i + Direction.offsetX[i1], j, k + Direction.offsetZ[i1])) && (world.getBlockId(i, j + 1, k) != this.id || (world.getBlockMetadata(i, j + 1, k) & j1) == 0))
                {
                    l &= ~j1;
                }
            }
        }

        // With no bits left, the vine survives only by hanging from a holding block above;
        // otherwise the caller removes it.
        if (l == 0 && !this.canAttachToBlock(world.getBlockId(i, j + 1, k)))
        {
            return false;
        }
        else
        {
            // Writes only when a bit was cleared, avoiding a needless notification.
            if (l != metadata)
            {
                world.setBlockMetadataWithNotify(i, j, k, l);
            }

            return true;
        }
    }

    /**
     * Returns the color this block should be rendered.
     */
    @Override
    public int getBlockColor()
    {
        return ColorTable.getWaterTint();
    }

    /**
     * Returns the color for the given metadata.
     */
    @Override
    public int getRenderColor(int i)
    {
        return ColorTable.getWaterTint();
    }

    @Override
    public int colorMultiplier(BlockAccess blockaccess, int i, int j, int k)
    {
        // Tinted per column by the biome's foliage colour, unlike the fixed tint returned by the
        // two methods above.
        return blockaccess.getBiome(i, k).getBiomeFoliageColor();
    }

    /**
     * Called whenever a neighboring block changes.
     */
    @Override
    public void onNeighborBlockChange(World world, int i, int j, int k, int l)
    {
        // Only the server checks support; an unsupported vine drops with its current metadata and
        // becomes air.
        if (!world.clientSide && !this.updateAndCheckSupport(world, i, j, k))
        {
            this.dropBlockAsItem(world, i, j, k, world.getBlockMetadata(i, j, k), 0);
            world.setBlockIdAndNotify(i, j, k, 0);
        }
    }

    /**
     * Lets the vine spread up, sideways or down on a block tick.
     */
    @Override
    public void updateTick(World world, int i, int j, int k, Random random)
    {
        // Growth is tried on one random tick in four.
        if (!world.clientSide && world.random.nextInt(4) == 0)
        {
            byte byte0 = 4;
            byte byte1 = 5;
            boolean flag = false;
            // Scans the box spanning x ± 4, y ± 1 and z ± 4. byte1 starts at 5 and the box
            // includes this vine, so four other vines set flag and end the scan.
            int l = i - byte0;

            // too many vines nearby stop the spreading into new blocks
            label128:
            while (l <= i + byte0)
            {
                int i1 = k - byte0;

                while (true)
                {
                    if (i1 <= k + byte0)
                    {
                        for (int j1 = j - 1; j1 <= j + 1; ++j1)
                        {
                            int k1 = world.getBlockId(l, j1, i1);

                            if (k1 == this.id)
                            {
                                --byte1;

                                if (byte1 <= 0)
                                {
                                    flag = true;
                                    break label128;
                                }
                            }
                        }

                        ++i1;
                        continue;
                    }

                    ++l;
                    break;
                }
            }

            int l1 = world.getBlockMetadata(i, j, k);
            // Facing 1 means up, and 2 to 5 a horizontal side mapped by
            // Direction.facingToDirection to a bit index. Anything else, including a blocked
            // upward try or a side the vine already covers, falls through to downward growth.
            int i2 = world.random.nextInt(6);
            int j2 = Direction.facingToDirection[i2];
            int k2;

            if (i2 == 1 && j < 255 && world.getBlockId(i, j + 1, k) == 0)
            {
                // Crowding stops both upward and sideways attempts, even just adding a side bit;
                // the downward branch never reads flag.
                if (flag)
                {
                    return;
                }

                // The upper piece takes a random subset of this vine's bits, minus any bit whose
                // neighbour one level up cannot hold it. For example, metadata 6 with random 12
                // gives 4, which is kept only if that neighbour holds.
                k2 = world.random.nextInt(16) & l1;

                if (k2 > 0)
                {
                    for (int j3 = 0; j3 <= 3; ++j3)
                    {
                        if (!this.canAttachToBlock(world.getBlockId(i + Direction.offsetX[j3], j + 1, k + Direction.offsetZ[j3])))
                        {
                            k2 &= ~(1 << j3);
                        }
                    }

                    if (k2 > 0)
                    {
                        world.setBlock(i, j + 1, k, this.id, k2);
                    }
                }
            }
            else if (i2 >= 2 && i2 <= 5 && (l1 & 1 << j2) == 0)
            {
                if (flag)
                {
                    return;
                }

                int k3 = world.getBlockId(i + Direction.offsetX[j2], j, k + Direction.offsetZ[j2]);

                if (k3 == 0 || BLOCKS_BY_ID[k3] == null)
                {
                    // These are the bit indices one step either way from j2, modulo 4; for j2 = 2
                    // they are 3 and 1.
                    int l3 = j2 + 1 & 3;
                    int j4 = j2 + 3 & 3;

                    // The first choice continues along a face this vine already has, placing a
                    // one-bit vine in the empty cell when the block beside that cell on the same
                    // face holds it.
                    if ((l1 & 1 << l3) != 0 && this.canAttachToBlock(world.getBlockId(i + Direction.offsetX[j2] + Direction.offsetX[l3], j, k + Direction.offsetZ[j2] + Direction.offsetZ[l3])))
                    {
                        world.setBlock(i + Direction.offsetX[j2], j, k + Direction.offsetZ[j2], this.id, 1 << l3);
                    }
                    else if ((l1 & 1 << j4) != 0 && this.canAttachToBlock(world.getBlockId(i + Direction.offsetX[j2] + Direction.offsetX[j4], j, k + Direction.offsetZ[j2] + Direction.offsetZ[j4])))
                    {
                        world.setBlock(i + Direction.offsetX[j2], j, k + Direction.offsetZ[j2], this.id, 1 << j4);
                    }
                    else if ((l1 & 1 << l3) != 0 && world.isSolidBlock(i + Direction.offsetX[j2] + Direction.offsetX[l3], j, k + Direction.offsetZ[j2] + Direction.offsetZ[l3]) && this.canAttachToBlock(world.getBlockId(i + Direction.offsetX[l3], j, k + Direction.offsetZ[l3])))
                    {
                        world.setBlock(i + Direction.offsetX[j2] + Direction.offsetX[l3], j, k + Direction.offsetZ[j2] + Direction.offsetZ[l3], this.id, 1 << (j2 + 2 & 3));
                    }
                    else if ((l1 & 1 << j4) != 0 && world.isSolidBlock(i + Direction.offsetX[j2] + Direction.offsetX[j4], j, k + Direction.offsetZ[j2] + Direction.offsetZ[j4]) && this.canAttachToBlock(world.getBlockId(i + Direction.offsetX[j4], j, k + Direction.offsetZ[j4])))
                    {
                        world.setBlock(i + Direction.offsetX[j2] + Direction.offsetX[j4], j, k + Direction.offsetZ[j2] + Direction.offsetZ[j4], this.id, 1 << (j2 + 2 & 3));
                    }
                    else if (this.canAttachToBlock(world.getBlockId(i + Direction.offsetX[j2], j + 1, k + Direction.offsetZ[j2])))
                    {
                        // Last resort: the new vine hangs from the block above the empty cell,
                        // with metadata 0.
                        world.setBlock(i + Direction.offsetX[j2], j, k + Direction.offsetZ[j2], this.id, 0);
                    }
                }
                else if (BLOCKS_BY_ID[k3].blockMaterial.blocksMovement() && BLOCKS_BY_ID[k3].isNormalCube())
                {
                    world.setBlockMetadataWithNotify(i, j, k, l1 | 1 << j2);
                }
            }
            else
            {
                // No downward growth at y 1 or below.
                if (j <= 1)
                {
                    return;
                }

                k2 = world.getBlockId(i, j - 1, k);

                if (k2 == 0)
                {
                    // Air below gets a random subset of this vine's bits, or nothing if the subset
                    // is empty.
                    k2 = world.random.nextInt(16) & l1;

                    if (k2 > 0)
                    {
                        world.setBlock(i, j - 1, k, this.id, k2);
                    }
                }
                else if (k2 == this.id)
                {
                    k2 = world.random.nextInt(16) & l1;
                    int i4 = world.getBlockMetadata(i, j - 1, k);
                    // A vine below can only gain bits, merged by OR, and is written only when
                    // something is added.
                    int k4 = i4 | k2;

                    if (k4 != i4)
                    {
                        world.setBlockMetadataWithNotify(i, j - 1, k, k4);
                    }
                }
            }
        }
    }

    /**
     * Returns the metadata for a vine placed against the given side.
     */
    @Override
    public int onBlockPlaced(World world, int i, int j, int k, int l, float f, float f1, float f2, int i1)
    {
        // Sides 2 to 5 map to bits 1, 4, 8 and 2, matching the neighbours checked in
        // canPlaceBlockOnSide; for sides 0 and 1 the last argument is returned unchanged.
        byte byte0 = 0;

        switch (l)
        {
            case 2:
                byte0 = 1;
                break;

            case 3:
                byte0 = 4;
                break;

            case 4:
                byte0 = 8;
                break;

            case 5:
                byte0 = 2;
        }

        return byte0 != 0 ? byte0 : i1;
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    @Override
    public int idDropped(int i, Random random, int j)
    {
        return 0;
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    @Override
    public int quantityDropped(Random random)
    {
        return 0;
    }

    /**
     * Called when a player harvests the block; shears drop the vine itself.
     */
    @Override
    public void harvestBlock(World world, Player player, int i, int j, int k, int l)
    {
        // On the server with shears in hand, the block is credited as mined and one plain vine
        // item is dropped directly. Other tools, and the client, go to the superclass.
        if (!world.clientSide && player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemId == Item.shears.itemId)
        {
            player.addStat(StatList.blocksMined[this.id], 1);
            this.dropItemStack(world, i, j, k, new ItemStack(Block.VineBlock, 1, 0));
        }
        else
        {
            super.harvestBlock(world, player, i, j, k, l);
        }
    }
}
