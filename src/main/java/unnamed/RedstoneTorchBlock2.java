/*
 * Implements a redstone torch that exists as two instances, lit and unlit, chosen by a constructor
 * flag; changing state swaps the block id while keeping the metadata. The metadata gives the
 * attachment side, and isSupportedByNeighbor reads whether that supporting block is powered. A lit
 * torch with a powered support turns unlit, and an unlit torch with an unpowered support turns
 * lit. Each lit-to-unlit switch is recorded in a static per-world list. Eight records at one
 * position, with records pruned after 60 ticks, cause a burnout effect and keep the unlit torch
 * from relighting until old records expire.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RedstoneTorchBlock2 extends RedstoneWire3
{
    /**
     * Set only by the constructor. State changes replace the block with the other id instead of
     * changing this field.
     */
    private boolean torchActive = false;
    /**
     * Static, so records outlive the swap between the lit and unlit instances. Maps a world to an
     * insertion-ordered list of RedstoneUpdateInfo entries.
     */
    private static Map redstoneUpdateInfoCache;
    /**
     * Index 0 is used for the burnout particles, 1 for the burnout sound and 2 for the lit flame
     * particle.
     */
    private static final String[] effectNames;

    @Override
    public int getTexture(int i, int j)
    {
        // First argument 1 borrows the texture of Block.RedstoneWireBlock; every other value uses
        // the parent's texture.
        if (i == 1)
        {
            return Block.RedstoneWireBlock.getTexture(i, j);
        } else
        {
            return super.getTexture(i, j);
        }
    }

    /**
     * Creates the world's list on first use, and appends a record stamped with the world time only
     * when flag is true. It then counts the records at these coordinates and returns true once the
     * count reaches 8. A call with false only checks and does not add a record.
     */
    private boolean checkForBurnout(World world, int i, int j, int k, boolean flag)
    {
        if (!redstoneUpdateInfoCache.containsKey(world))
        {
            redstoneUpdateInfoCache.put(world, new ArrayList());
        }
        List list = (List)redstoneUpdateInfoCache.get(world);
        if (flag)
        {
            list.add(new RedstoneUpdateInfo(i, j, k, world.getWorldTime()));
        }
        int l = 0;
        for (int i1 = 0; i1 < list.size(); i1++)
        {
            RedstoneUpdateInfo redstoneupdateinfo = (RedstoneUpdateInfo)list.get(i1);
            if (redstoneupdateinfo.x == i && redstoneupdateinfo.y == j && redstoneupdateinfo.z == k)
            {
                l++;
                if (l >= 8)
                {
                    return true;
                }
            }
        }

        return false;
    }

    protected RedstoneTorchBlock2(int i, int j, boolean flag)
    {
        super(i, j);
        torchActive = flag;
        // Makes the block receive random ticks as well as scheduled ones, so updateTick also runs
        // without a neighbour change.
        setTickRandomly(true);
        setSoundGroup((CreativeTab)null);
    }

    @Override
    public int getRenderType()
    {
        return 2;
    }

    @Override
    public void onBlockAdded(World world, int i, int j, int k)
    {
        // The parent's onBlockAdded runs only while the metadata is still 0.
        if (world.getBlockMetadata(i, j, k) == 0)
        {
            super.onBlockAdded(world, i, j, k);
        }
        // Only a lit torch tells all six neighbours, so adjacent redstone reacts to its new power.
        // An unlit torch notifies nobody.
        if (torchActive)
        {
            world.notifyNeighborBlocks(i, j - 1, k, id);
            world.notifyNeighborBlocks(i, j + 1, k, id);
            world.notifyNeighborBlocks(i - 1, j, k, id);
            world.notifyNeighborBlocks(i + 1, j, k, id);
            world.notifyNeighborBlocks(i, j, k - 1, id);
            world.notifyNeighborBlocks(i, j, k + 1, id);
        }
    }

    @Override
    public void breakBlock(World world, int i, int j, int k, int l, int i1)
    {
        // Mirrors onBlockAdded, so neighbours see the lit torch's power disappear.
        if (torchActive)
        {
            world.notifyNeighborBlocks(i, j - 1, k, id);
            world.notifyNeighborBlocks(i, j + 1, k, id);
            world.notifyNeighborBlocks(i - 1, j, k, id);
            world.notifyNeighborBlocks(i + 1, j, k, id);
            world.notifyNeighborBlocks(i, j, k - 1, id);
            world.notifyNeighborBlocks(i, j, k + 1, id);
        }
    }

    @Override
    public boolean isProvidingWeakPower(BlockAccess iblockaccess, int i, int j, int k, int l)
    {
        // An unlit torch never gives power.
        if (!torchActive)
        {
            return false;
        }
        // For each attachment value from 1 to 5, exactly one side returns false. For example,
        // metadata 5, which isSupportedByNeighbor reads as supported from below, gives no power on
        // side 1. Metadata outside 1 to 5 powers every side.
        int i1 = iblockaccess.getBlockData(i, j, k);
        if (i1 == 5 && l == 1)
        {
            return false;
        }
        if (i1 == 3 && l == 3)
        {
            return false;
        }
        if (i1 == 4 && l == 2)
        {
            return false;
        }
        if (i1 == 1 && l == 5)
        {
            return false;
        }
        return i1 != 2 || l != 4;
    }

    private boolean isSupportedByNeighbor(World world, int i, int j, int k)
    {
        // Each attachment value checks one neighbour: 5 below, 3 at k-1, 4 at k+1, 1 at i-1 and 2
        // at i+1. Any other value returns false.
        int l = world.getBlockMetadata(i, j, k);
        if (l == 5 && world.isBlockPoweredAnywhere(i, j - 1, k, 0))
        {
            return true;
        }
        if (l == 3 && world.isBlockPoweredAnywhere(i, j, k - 1, 2))
        {
            return true;
        }
        if (l == 4 && world.isBlockPoweredAnywhere(i, j, k + 1, 3))
        {
            return true;
        }
        if (l == 1 && world.isBlockPoweredAnywhere(i - 1, j, k, 4))
        {
            return true;
        }
        return l == 2 && world.isBlockPoweredAnywhere(i + 1, j, k, 5);
    }

    @Override
    public void updateTick(World world, int i, int j, int k, Random random)
    {
        boolean flag = isSupportedByNeighbor(world, i, j, k);
        // The list is null while this world has no records, and the pruning loop below allows for
        // that. Because entries are appended in time order, pruning from index 0 stops at the
        // first entry younger than 60 ticks.
        List list = (List)redstoneUpdateInfoCache.get(world);
        // Drop burnout records older than 60 ticks
        for (; list != null && !list.isEmpty() && world.getWorldTime() - ((RedstoneUpdateInfo)list.get(0)).updateTime > 60L; list.remove(0)) { }
        if (torchActive)
        {
            if (flag)
            {
                // The lit torch is replaced by the unlit block, and the metadata is carried over
                // so the attachment is kept.
                world.setBlockAndNotify(i, j, k, Block.RedstoneTorchOffBlock.id, world.getBlockMetadata(i, j, k));
                // This switch is recorded first; if it is the eighth recent record at this spot,
                // the burnout sound plays at pitch 2.6 ± 0.8, with five particles at random points
                // 0.2 to 0.8 into the block.
                if (checkForBurnout(world, i, j, k, true))
                {
                    world.playSound((float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F, effectNames[1], 0.5F, 2.6F + (world.random.nextFloat() - world.random.nextFloat()) * 0.8F);
                    for (int l = 0; l < 5; l++)
                    {
                        double d = (double)i + random.nextDouble() * 0.59999999999999998D + 0.20000000000000001D;
                        double d2 = (double)j + random.nextDouble() * 0.59999999999999998D + 0.20000000000000001D;
                        double d4 = (double)k + random.nextDouble() * 0.59999999999999998D + 0.20000000000000001D;
                        world.spawnParticleAt(effectNames[0], d, d2, d4, 0.0D, 0.0D, 0.0D);
                    }

                }
            }
        } else
        if (!flag && !checkForBurnout(world, i, j, k, false))
        {
            // An unlit torch relights only when its support is unpowered and fewer than 8 recent
            // records exist here. Because records are pruned only in updateTick, a burnt-out torch
            // relights on a later tick once enough of its entries are older than 60 ticks.
            world.setBlockAndNotify(i, j, k, Block.RedstoneTorchOnBlock.id, world.getBlockMetadata(i, j, k));
        }
    }

    @Override
    public void onNeighborBlockChange(World world, int i, int j, int k, int l)
    {
        super.onNeighborBlockChange(world, i, j, k, l);
        // Passes getRenderType(), which returns 2, as the last argument of the scheduled update.
        world.scheduleBlockUpdate(i, j, k, id, getRenderType());
    }

    @Override
    public boolean isProvidingStrongPower(BlockAccess iblockaccess, int i, int j, int k, int l)
    {
        // Strong power is given only on side 0, and there it follows the weak-power rule, so an
        // unlit torch never gives it.
        if (l == 0)
        {
            return isProvidingWeakPower(iblockaccess, i, j, k, l);
        } else
        {
            return false;
        }
    }

    @Override
    public int idDropped(int i, Random random, int j)
    {
        // Both the lit and unlit instances drop and pick the lit torch's id.
        return Block.RedstoneTorchOnBlock.id;
    }

    @Override
    public boolean canProvidePower()
    {
        return true;
    }

    @Override
    public void randomDisplayTick(World world, int i, int j, int k, Random random)
    {
        // Only a lit torch shows a flame particle.
        if (!torchActive)
        {
            return;
        }
        int l = world.getBlockMetadata(i, j, k);
        // The flame point is jittered by ±0.1 on each axis around the block centre, at height 0.7.
        double d = (float)i + 0.5F + (random.nextFloat() - 0.5F) * 0.20000000000000001D;
        double d2 = (float)j + 0.7F + (random.nextFloat() - 0.5F) * 0.20000000000000001D;
        double d4 = (float)k + 0.5F + (random.nextFloat() - 0.5F) * 0.20000000000000001D;
        double d6 = 0.22F;
        double d7 = 0.27F;
        // Wall attachments 1 to 4 shift the flame 0.27 toward the supporting side and raise it
        // 0.22. For example, metadata 1 has its support at i-1 and subtracts 0.27 from x.
        if (l == 1)
        {
            world.spawnParticleAt(effectNames[2], d - d7, d2 + d6, d4, 0.0D, 0.0D, 0.0D);
        } else
        if (l == 2)
        {
            world.spawnParticleAt(effectNames[2], d + d7, d2 + d6, d4, 0.0D, 0.0D, 0.0D);
        } else
        if (l == 3)
        {
            world.spawnParticleAt(effectNames[2], d, d2 + d6, d4 - d7, 0.0D, 0.0D, 0.0D);
        } else
        if (l == 4)
        {
            world.spawnParticleAt(effectNames[2], d, d2 + d6, d4 + d7, 0.0D, 0.0D, 0.0D);
        } else
        {
            // Attachment 5 and any other value use the jittered point unshifted.
            world.spawnParticleAt(effectNames[2], d, d2, d4, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public int idPicked(World world, int i, int j, int k)
    {
        return Block.RedstoneTorchOnBlock.id;
    }

    static 
    {
        // XOR-decode the string table
        char ac[] = "".toCharArray();
        String as[] = new String[3];
        char ai[] = ac;
        int j = ai.length;
        int i = 0;
        while (i < j)
        {
            // Each character is XORed with one of five fixed keys picked by its index mod 5, so
            // the key cycles every five characters.
            ai[i] ^= i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 64 : 102 : 32 : 33 : 23;
            i++;
        }

        as[0] = (new String(ai)).intern();
        ac = "".toCharArray();
        ai = ac;
        j = ai.length;
        i = 0;
        while (i < j)
        {
            ai[i] ^= i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 64 : 102 : 32 : 33 : 23;
            i++;
        }

        as[1] = (new String(ai)).intern();
        ac = "".toCharArray();
        ai = ac;
        j = ai.length;
        i = 0;
        while (i < j)
        {
            ai[i] ^= i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 64 : 102 : 32 : 33 : 23;
            i++;
        }

        as[2] = (new String(ai)).intern();
        // The three strings are interned and published together, and the burnout map starts empty
        // and is shared by every instance.
        effectNames = as;
        redstoneUpdateInfoCache = new HashMap();
    }
}
