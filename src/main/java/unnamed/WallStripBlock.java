/*
 * A thin, passable strip block. Random ticks on surface worlds may spawn entity type 57 on the
 * ground below it. tryCreateStructure fills the inside of an obsidian frame with PortalBlock, and
 * neighbour changes remove any strip whose column or frame no longer holds. Bounds, particles and
 * placement follow the axis along which neighbouring strips run, and entities that touch it
 * without riding or being ridden are flagged as in a portal.
 */
package unnamed;

import java.util.Random;

public class WallStripBlock extends BreakableBlock
{
    /**
     * Two names built once in the static block: index 0 is the sound and index 1 the particle used
     * in randomDisplayTick.
     */
    private static final String[] sounds;

    static
    {
        // XOR-decodes the effect names
        String[] names = new String[2];
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;

        while (length > index)
        {
            char current = chars[index];
            short key;

            // The key repeats every five chars and is chosen by the char's position mod 5.
            switch (index % 5)
            {
                case 0:
                    key = 71;
                    break;

                case 1:
                    key = 105;
                    break;

                case 2:
                    key = 109;
                    break;

                case 3:
                    key = 79;
                    break;

                default:
                    key = 55;
            }

            chars[index] = (char)(current ^ key);
            ++index;
        }

        names[0] = (new String(chars)).intern();
        chars = "".toCharArray();
        length = chars.length;
        index = 0;

        while (length > index)
        {
            char current = chars[index];
            short key;

            switch (index % 5)
            {
                case 0:
                    key = 71;
                    break;

                case 1:
                    key = 105;
                    break;

                case 2:
                    key = 109;
                    break;

                case 3:
                    key = 79;
                    break;

                default:
                    key = 55;
            }

            chars[index] = (char)(current ^ key);
            ++index;
        }

        names[1] = (new String(chars)).intern();
        sounds = names;
    }

    public WallStripBlock(int id, int texture)
    {
        super(id, texture, Material.PORTAL, false);
        this.setTickRandomly(true);
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random)
    {
        super.updateTick(world, x, y, z, random);

        // The spawn chance per tick is world.spawnRadius out of 2000, so 0 never spawns and 2000
        // or more always tries.
        if (world.dimension.isSurfaceWorld() && random.nextInt(2000) < world.spawnRadius)
        {
            int groundY;

            // Walks down from the strip until a position can see the sky or y reaches 0.
            for (groundY = y; !world.canSeeSky(x, groundY, z) && groundY > 0; --groundY)
            {
                ;
            }

            // Spawns only above y 0 when groundY + 1 is not solid, centred on the block and 1.1
            // above groundY. The new entity's portal cooldown is then set to its full value.
            if (groundY > 0 && !world.isSolidBlock(x, groundY + 1, z))
            {
                Entity entity = EntitySpawner.spawnEntity(world, 57, (double)x + 0.5D, (double)groundY + 1.1D, (double)z + 0.5D);

                if (entity != null)
                {
                    entity.portalCooldown = entity.getPortalCooldown();
                }
            }
        }
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z)
    {
        // There is no collision box, so entities pass into the block and reach
        // onEntityCollidedWithBlock.
        return null;
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess world, int x, int y, int z)
    {
        // With no strip to the west or east, the strip runs along z: it spans x 0.375-0.625 and
        // the whole z range. Otherwise it spans x 0-1 and z 0.375-0.625. It is always full height.
        if (world.getBlockId(x - 1, y, z) != this.id && world.getBlockId(x + 1, y, z) != this.id)
        {
            float halfWidth = 0.125F;
            float halfDepth = 0.5F;
            this.setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfDepth, 0.5F + halfWidth, 1.0F, 0.5F + halfDepth);
        }
        else
        {
            float halfWidth = 0.5F;
            float halfDepth = 0.125F;
            this.setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfDepth, 0.5F + halfWidth, 1.0F, 0.5F + halfDepth);
        }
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

    /**
     * Checks for an obsidian frame around this position and, if the frame is complete, fills its
     * 2x3 inside with PortalBlock. Returns whether it did.
     */
    public boolean tryCreateStructure(World world, int x, int y, int z)
    {
        int offsetX = 0;
        int offsetZ = 0;

        if (world.getBlockId(x - 1, y, z) == Block.ObsidianBlock.id || world.getBlockId(x + 1, y, z) == Block.ObsidianBlock.id)
        {
            offsetX = 1;
        }

        if (world.getBlockId(x, y, z - 1) == Block.ObsidianBlock.id || world.getBlockId(x, y, z + 1) == Block.ObsidianBlock.id)
        {
            offsetZ = 1;
        }

        // Obsidian on both axes or on neither leaves the frame direction undecided, so nothing is
        // built.
        if (offsetX == offsetZ)
        {
            return false;
        }
        else
        {
            // Moves the origin to the lower inside column when that neighbour is air. For example,
            // obsidian at x+1 and air at x-1 shifts x to x-1, which puts the frame sides at x-2
            // and x+1.
            if (world.getBlockId(x - offsetX, y, z - offsetZ) == 0)
            {
                x -= offsetX;
                z -= offsetZ;
            }

            int across;
            int up;
            boolean border;
            int blockId;

            for (across = -1; across <= 2; ++across)
            {
                for (up = -1; up <= 3; ++up)
                {
                    border = across == -1 || across == 2 || up == -1 || up == 3;

                    // The four corners are skipped, so 10 obsidian blocks are needed: the 14
                    // border cells of the 4x5 area minus the corners.
                    if (across != -1 && across != 2 || up != -1 && up != 3)
                    {
                        blockId = world.getBlockId(x + offsetX * across, y + up, z + offsetZ * across);

                        // Border cells must be obsidian and inside cells must be air or fire. Any
                        // other block aborts before anything is placed.
                        if (border)
                        {
                            if (blockId != Block.ObsidianBlock.id)
                            {
                                return false;
                            }
                        }
                        else if (blockId != 0 && blockId != Block.FireBlock.id)
                        {
                            return false;
                        }
                    }
                }
            }

            // world.suspended stays true only while the six PortalBlock placements run, and is
            // reset before returning.
            for (world.suspended = true, across = 0; across < 2; ++across)
            {
                for (up = 0; up < 3; ++up)
                {
                    world.setBlockIdAndNotify(x + offsetX * across, y + up, z + offsetZ * across, Block.PortalBlock.id);
                }
            }

            world.suspended = false;
            return true;
        }
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId)
    {
        // With Block.enabled set, only this shorter check runs. It ends by clearing the block
        // unless an early return fires.
        if (Block.enabled)
        {
            int bottom = y;
            int height;

            if (world.getBlockId(x, bottom - 1, z) == this.id)
            {
                --bottom;
                height = 1;
            }
            else
            {
                height = world.getBlockId(x, bottom - 1, z);
            }

            if (height >= 4)
            {
                return;
            }

            if (world.getBlockId(x, bottom + height, z) == this.id)
            {
                int side = world.getBlockId(x, bottom + height, z) != Block.ObsidianBlock.id ? world.getBlockId(x + 1, y, z) : 1;

                if (side == Block.ObsidianBlock.id)
                {
                    return;
                }
            }

            world.setBlockIdAndNotify(x, y, z, 0);
            return;
        }

        byte offsetX = 0;
        byte offsetZ = 1;

        // The axis defaults to z and switches to x when a strip sits to the west or east. The side
        // check below uses this axis.
        if (world.getBlockId(x - 1, y, z) == this.id || world.getBlockId(x + 1, y, z) == this.id)
        {
            offsetX = 1;
            offsetZ = 0;
        }

        int bottom;

        // Walks to the bottom of this strip column; a column that does not stand on obsidian is
        // removed.
        for (bottom = y; world.getBlockId(x, bottom - 1, z) == this.id; --bottom)
        {
            ;
        }

        if (world.getBlockId(x, bottom - 1, z) != Block.ObsidianBlock.id)
        {
            world.setBlockIdAndNotify(x, y, z, 0);
            return;
        }

        int height;

        // Counts the column height, stopping at 4. A valid column is exactly 3 strips with
        // obsidian above: a bottom at y 10 needs strips at 10-12 and obsidian at 13.
        for (height = 1; height < 4 && world.getBlockId(x, bottom + height, z) == this.id; ++height)
        {
            ;
        }

        if (height == 3 && world.getBlockId(x, bottom + height, z) == Block.ObsidianBlock.id)
        {
            boolean alongX = world.getBlockId(x - 1, y, z) == this.id || world.getBlockId(x + 1, y, z) == this.id;
            boolean alongZ = world.getBlockId(x, y, z - 1) == this.id || world.getBlockId(x, y, z + 1) == this.id;

            // Strips on both axes make the block invalid. Otherwise, along the chosen axis, one
            // side must be obsidian and the other a strip, or this block is cleared.
            if (alongX && alongZ)
            {
                world.setBlockIdAndNotify(x, y, z, 0);
            }
            else if (!(world.getBlockId(x + offsetX, y, z + offsetZ) == Block.ObsidianBlock.id && world.getBlockId(x - offsetX, y, z - offsetZ) == this.id)
                    && !(world.getBlockId(x - offsetX, y, z - offsetZ) == Block.ObsidianBlock.id && world.getBlockId(x + offsetX, y, z + offsetZ) == this.id))
            {
                world.setBlockIdAndNotify(x, y, z, 0);
            }
        }
        else
        {
            world.setBlockIdAndNotify(x, y, z, 0);
        }
    }

    @Override
    public boolean canPlaceBlockOnSide(World world, int x, int y, int z, int side)
    {
        if (world.getBlockId(x, y, z) == this.id)
        {
            return false;
        }
        else
        {
            // Each flag needs a neighbouring strip that is not itself followed by another strip,
            // such as a strip at x-1 with none at x-2.
            boolean west = world.getBlockId(x - 1, y, z) == this.id && world.getBlockId(x - 2, y, z) != this.id;
            boolean east = world.getBlockId(x + 1, y, z) == this.id && world.getBlockId(x + 2, y, z) != this.id;
            boolean north = world.getBlockId(x, y, z - 1) == this.id && world.getBlockId(x, y, z - 2) != this.id;
            boolean south = world.getBlockId(x, y, z + 1) == this.id && world.getBlockId(x, y, z + 2) != this.id;
            boolean alongX = west || east;
            boolean alongZ = north || south;

            // Sides 4 and 5 are accepted for an x-axis neighbour and sides 2 and 3 for a z-axis
            // one; any other combination is refused.
            return alongX && side == 4 ? true : (alongX && side == 5 ? true : (alongZ && side == 2 ? true : alongZ && side == 3));
        }
    }

    @Override
    public int quantityDropped(Random random)
    {
        // Breaking it yields no items, and idPicked likewise returns 0.
        return 0;
    }

    @Override
    public int tickRate()
    {
        return 1;
    }

    @Override
    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity)
    {
        // Entities that ride or are ridden are left alone.
        if (entity.ridingEntity == null && entity.riddenByEntity == null)
        {
            entity.setInPortal();
        }
    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
        // On average one tick in 100 plays sounds[0] at the block centre, with volume 0.5 and
        // pitch between 0.8 and 1.2.
        if (random.nextInt(100) == 0)
        {
            world.playSoundExtended((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, sounds[0], 0.5F, random.nextFloat() * 0.4F + 0.8F, false);
        }

        for (int i = 0; i < 4; ++i)
        {
            double posX = (double)x + (double)random.nextFloat();
            double posY = (double)y + (double)random.nextFloat();
            double posZ = (double)z + (double)random.nextFloat();
            double baseMotionX = 0.0D;
            double baseMotionY = 0.0D;
            double baseMotionZ = 0.0D;
            int direction = random.nextInt(2) * 2 - 1;
            double motionX = ((double)random.nextFloat() - 0.5D) * 0.5D;
            double motionY = ((double)random.nextFloat() - 0.5D) * 0.5D;
            double motionZ = ((double)random.nextFloat() - 0.5D) * 0.5D;

            // On the axis across the strip, each particle starts 0.25 from the centre on its side
            // (direction is -1 or +1) and moves outward at up to 2. Its speeds on the other axes
            // stay random within ±0.25.
            if (world.getBlockId(x - 1, y, z) != this.id && world.getBlockId(x + 1, y, z) != this.id)
            {
                posX = (double)x + 0.5D + 0.25D * (double)direction;
                motionX = (double)(random.nextFloat() * 2.0F * (float)direction);
            }
            else
            {
                posZ = (double)z + 0.5D + 0.25D * (double)direction;
                motionZ = (double)(random.nextFloat() * 2.0F * (float)direction);
            }

            world.spawnParticleAt(sounds[1], posX, posY, posZ, motionX, motionY, motionZ);
        }
    }

    @Override
    public int idPicked(World world, int x, int y, int z)
    {
        return 0;
    }
}
