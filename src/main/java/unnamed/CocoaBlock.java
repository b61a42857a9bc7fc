/*
 * A pod block that hangs on the side of a log and ripens in three stages. Its metadata packs the
 * age in bits 2–3, read by getAge, with the facing from getDirection. That facing decides both
 * which neighbour must be a log and which wall the bounding box hugs. Random ticks remove the pod
 * when it loses support or, one time in five, raise its age until it reaches 2; neighbour changes
 * repeat only the support check. Breaking drops dye with damage 3: three items when fully grown
 * and one otherwise.
 */
package unnamed;

import java.util.Random;

public class CocoaBlock extends DirectionalBlock
{

    public CocoaBlock(int id)
    {
        super(id, 168, Material.PLANTS);
        // Random ticking is what drives updateTick, so without it the pod would never grow or fall
        // off on its own.
        setTickRandomly(true);
    }

    public void updateTick(World world, int x, int y, int z, Random random)
    {
        if (!canPlaceBlockAt(world, x, y, z))
        {
            // Drops with the current metadata before clearing the block, so the drop count still
            // sees the age.
            dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockIdAndNotify(x, y, z, 0);
        } else
        if (world.random.nextInt(5) == 0)
        {
            int k = world.getBlockMetadata(x, y, z);
            int l = getAge(k);
            // Age is capped at 2 and written back together with the kept facing, e.g. age 1 with
            // facing 3 becomes 2 << 2 | 3 = 11.
            if (l < 2)
            {
                l++;
                world.setBlockMetadataWithNotify(x, y, z, l << 2 | getDirection(k));
            }
        }
    }

    public boolean canPlaceBlockAt(World world, int x, int y, int z)
    {
        // The neighbour is found from the pod's own stored facing, one step in x or z at the same
        // height. It must be a log whose trunk direction value is 3.
        int l = getDirection(world.getBlockMetadata(x, y, z));
        int i1 = x + Direction.offsetX[l];
        int j1 = z + Direction.offsetZ[l];
        int k1 = world.getBlockId(i1, y, j1);
        return k1 == Block.LogBlock.id && TrunkBlock.getDirection(world.getBlockMetadata(i1, y, j1)) == 3;
    }

    @Override
    public int getRenderType()
    {
        return 28;
    }

    @Override
    public boolean isNormalCube()
    {
        return false;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int i, int j, int k)
    {
        // Bounds are refreshed first because the base class builds the box from the shared block
        // bounds, which otherwise hold whatever pod was measured last.
        setBlockBoundsBasedOnState((BlockAccess)world, i, j, k);
        return super.getCollisionBoundingBox(world, i, j, k);
    }

    public AxisAlignedBB getSelectedBoundingBox(World world, int i, int j, int k)
    {
        setBlockBoundsBasedOnState((BlockAccess)world, i, j, k);
        return super.getSelectedBoundingBox(world, i, j, k);
    }

    public void setBlockBoundsBasedOnState(BlockAccess iblockaccess, int x, int y, int z)
    {
        boolean enabled = Block.enabled;
    	int i1 = iblockaccess.getBlockData(x, y, z);
        int j1 = getDirection(i1);
        int k1 = getAge(i1);
        // Width grows 4, 6, 8 pixels and height 5, 7, 9 with age, while the top stays at 12/16. So
        // age 0 spans 7/16 to 12/16 and age 2 spans 3/16 to 12/16.
        int l1 = 4 + k1 * 2;
        int i2 = 5 + k1 * 2;
        float f = (float)l1 / 2.0F;
        if (enabled) {
            setBlockBounds((8F - f) / 16F, (12F - (float)i2) / 16F, 1F / 16F, (8F + f) / 16F, 0.75F, (1F + (float)l1) / 16F);
            setBlockBounds(1F / 16F, (12F - (float)i2) / 16F, (8F - f) / 16F, (1F + (float)l1) / 16F, 0.75F, (8F + f) / 16F);
            setBlockBounds((15F - (float)l1) / 16F, (12F - (float)i2) / 16F, (8F - f) / 16F, 15F / 16F, 0.75F, (8F + f) / 16F);
            return;
        }
        // Each facing puts the box against a different side, at 1/16 or 15/16, centred on the
        // other axis; any other facing value leaves the previous bounds in place.
        switch (j1) {
        default:
            break;
            
        case 0:
            setBlockBounds((8F - f) / 16F, (12F - (float)i2) / 16F, (15F - (float)l1) / 16F, (8F + f) / 16F, 0.75F, 15F / 16F);
            break;
        case 1:
            setBlockBounds(1F / 16F, (12F - (float)i2) / 16F, (8F - f) / 16F, (1F + (float)l1) / 16F, 0.75F, (8F + f) / 16F);
            break;
        case 2:
            setBlockBounds((8F - f) / 16F, (12F - (float)i2) / 16F, 1F / 16F, (8F + f) / 16F, 0.75F, (1F + (float)l1) / 16F);
            break;
        case 3:
            setBlockBounds((15F - (float)l1) / 16F, (12F - (float)i2) / 16F, (8F - f) / 16F, 15F / 16F, 0.75F, (8F + f) / 16F);
            break;
        }
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, LivingCreature entity)
    {
        // The yaw is counted in quarter turns, rounded and masked to 0–3: yaw 90 gives floor(1.5)
        // = 1 and yaw -90 gives floor(-0.5) & 3 = 3. The metadata is replaced by this facing
        // alone, so age starts at 0.
        int l = MathHelper.floorDouble((double)((entity.rotationYaw * 4F) / 360F) + 0.5D) & 3;
        world.setBlockMetadataWithNotify(x, y, z, (0 + l) % 4);
    }

    @Override
    public int onBlockPlaced(World world, int x, int y, int z, int i1, float f, float f1, float f2, int j1)
    {
        // Top and bottom values 0 and 1 are turned into 2 before the direction lookups, so the
        // result always comes from a side entry.
        if (i1 == 1 || i1 == 0)
        {
            i1 = 2;
        }
        return Direction.rotateOpposite[Direction.facingToDirection[i1]];
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, int id)
    {
        if (!canPlaceBlockAt(world, x, y, z))
        {
            dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockIdAndNotify(x, y, z, 0);
        }
    }

    public static int getAge(int meta)
    {
        return (meta & 0xc) >> 2;
    }

    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int i1, float f, int j1)
    {
        // Only the metadata argument is read; it sets the count, and the float and last int
        // arguments go unused.
        int k1 = getAge(i1);
        int l1 = 1;
        if (k1 >= 2)
        {
            l1 = 3;
        }
        for (int i2 = 0; i2 < l1; i2++)
        {
            dropItemStack(world, x, y, z, new ItemStack(Item.dyePowder, 1, 3));
        }

    }

    @Override
    public int idPicked(World world, int i, int j, int k)
    {
        return Item.dyePowder.itemId;
    }

    @Override
    public int getDamageValue(World world, int i, int j, int k)
    {
        return 3;
    }
}
