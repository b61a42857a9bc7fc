/*
 * Implements a flat pressure plate whose metadata switches between 0 (released) and 1 (pressed)
 * depending on which entities stand in a box over it, and which gives redstone power while
 * pressed. Entity contact and scheduled ticks both lead into updateState. updateState compares the
 * old state with whether any qualifying entity is present, writes the new metadata, notifies
 * neighbours at the plate and below, and schedules another check 20 ticks later while the plate
 * stays pressed. The bounds, power and break methods all read that same metadata. A solid block or
 * a fence must sit directly underneath.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ButtonBlock extends Block
{
    /**
     * Selects which entities updateState queries: ANY takes every entity, LIVING only
     * LivingCreature instances and PLAYERS only Player instances.
     */
    private TriggerType attachFace;
    /**
     * Sound name passed to playSound on both press and release.
     */
    private static final String soundName;

    /**
     * Builds soundName by XORing each character with a key that cycles through five values by
     * index modulo 5, then interning the result.
     */
    static
    {
        char[] chars = "".toCharArray();
        int i = 0;

        while (i < chars.length)
        {
            int key;

            switch (i % 5)
            {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 1;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 25;
                    break;
            }

            chars[i] = (char)(chars[i] ^ key);
            i++;
        }

        soundName = new String(chars).intern();
    }

    protected ButtonBlock(int id, int texture, TriggerType attachFace, Material props)
    {
        super(id, texture, props);
        this.attachFace = attachFace;
        this.setSoundGroup(CreativeTab.REDSTONE);
        this.setTickRandomly(true);
        // The plate is inset 0.0625 on each horizontal side and is 0.03125 tall, so x runs from
        // 0.0625 to 0.9375. This matches the pressed height in setBlockBoundsBasedOnState.
        float width = 0.0625F;
        this.setBlockBounds(width, 0.0F, width, 1.0F - width, 0.03125F, 1.0F - width);
    }

    /**
     * How many world ticks before ticking
     */
    @Override
    public int tickRate()
    {
        // Used as the delay when updateState reschedules itself, so a pressed plate rechecks its
        // occupants every 20 ticks.
        return 20;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World var1, int var2, int var3, int var4)
    {
        // With no collision box, entities are not stopped by the plate and can enter its space,
        // where onEntityCollidedWithBlock reacts to them.
        return null;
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
    public boolean canPlaceBlockAt(World var1, int var2, int var3, int var4)
    {
        // Placement is not restricted here; missing support is handled later, when a neighbour
        // changes.
        return true;
    }

    @Override
    public boolean canBlockStay(World var1, int var2, int var3, int var4)
    {
        // Support means a solid block directly below, or a block whose id ConnectedFenceBlock
        // accepts as a fence.
        return var1.isSolidBlock(var2, var3 - 1, var4) || ConnectedFenceBlock.isFenceBlockId(var1.getBlockId(var2, var3 - 1, var4));
    }

    /**
     * Drops the block when the block below is neither solid nor a fence.
     */
    @Override
    public void onNeighborBlockChange(World var1, int var2, int var3, int var4, int var5)
    {
        boolean var6 = false;

        if (!var1.isSolidBlock(var2, var3 - 1, var4) && !ConnectedFenceBlock.isFenceBlockId(var1.getBlockId(var2, var3 - 1, var4)))
        {
            var6 = true;
        }

        if (var6)
        {
            // The item is dropped first, using the current metadata, and only then is the block
            // replaced with id 0.
            this.dropBlockAsItem(var1, var2, var3, var4, var1.getBlockMetadata(var2, var3, var4), 0);
            var1.setBlockIdAndNotify(var2, var3, var4, 0);
        }
    }

    @Override
    public void updateTick(World var1, int var2, int var3, int var4, Random var5)
    {
        // State changes happen only on the server; the client returns early.
        if (var1.clientSide)
        {
            return;
        }

        // Only a pressed plate (non-zero metadata) needs rechecking, because a released plate gets
        // pressed through entity contact instead.
        if (var1.getBlockMetadata(var2, var3, var4) != 0)
        {
            this.updateState(var1, var2, var3, var4);
        }
    }

    @Override
    public void onEntityCollidedWithBlock(World var1, int var2, int var3, int var4, Entity var5)
    {
        if (var1.clientSide)
        {
            return;
        }

        // A plate already at 1 ignores contact and relies on the scheduled updateTick to notice
        // when it should be released.
        if (var1.getBlockMetadata(var2, var3, var4) == 1)
        {
            return;
        }

        this.updateState(var1, var2, var3, var4);
    }

    /**
     * Presses or releases the block depending on the entities standing on it and checks again later while it is
     * pressed
     */
    private void updateState(World var1, int var2, int var3, int var4)
    {
        boolean enab = enabled;
        int var5 = var1.getBlockMetadata(var2, var3, var4);
        // Normalizes the previous state to 0 or 1, so any metadata other than 1 counts as
        // released.
        if (!enab)
            var5 = var5 == 1 ? 1 : 0;

        int var6 = var5;
        boolean var7 = false;
        // The query box is the block's column, inset by 0.125 on each horizontal side and 0.25
        // tall. For a plate at (10, 64, 20) it spans x 10.125–10.875, y 64–64.25 and z
        // 20.125–20.875.
        float var8 = 0.125F;
        List var9 = null;

        if (this.attachFace == TriggerType.ANY)
        {
            var9 = var1.getEntitiesWithinBox((Entity)null, AxisAlignedBB.obtainPooled().create((double)((float)var2 + var8), (double)var3, (double)((float)var4 + var8), (double)((float)(var2 + 1) - var8), (double)var3 + 0.25D, (double)((float)(var4 + 1) - var8)));
        }

        // Decides which attachFace value receives the Player-only query. When enabled is false it
        // becomes PLAYERS, so LIVING and PLAYERS get separate queries.
        TriggerType playerType = TriggerType.LIVING;

        if (!enab)
        {
            if (this.attachFace == TriggerType.LIVING)
            {
                var9 = var1.getEntitiesOfType(LivingCreature.class, AxisAlignedBB.obtainPooled().create((double)((float)var2 + var8), (double)var3, (double)((float)var4 + var8), (double)((float)(var2 + 1) - var8), (double)var3 + 0.25D, (double)((float)(var4 + 1) - var8)));
            }

            playerType = TriggerType.PLAYERS;
        }

        if (this.attachFace == playerType)
        {
            var9 = var1.getEntitiesOfType(Player.class, AxisAlignedBB.obtainPooled().create((double)((float)var2 + var8), (double)var3, (double)((float)var4 + var8), (double)((float)(var2 + 1) - var8), (double)var3 + 0.25D, (double)((float)(var4 + 1) - var8)));
        }

        // var10 starts as "nothing found". When enabled is false it is then replaced by whether
        // any entity counts as a trigger, so from there on true means pressed.
        boolean var10 = var9.isEmpty();

        if (!enab)
        {
            if (!var10)
            {
                Iterator var11 = var9.iterator();

                while (var11.hasNext())
                {
                    Entity var12 = (Entity)var11.next();

                    // Entities for which doesEntityNotTriggerPressurePlate returns true are
                    // skipped, and the first entity that does trigger ends the search.
                    if (!var12.doesEntityNotTriggerPressurePlate())
                    {
                        var7 = true;
                        break;
                    }
                }
            }

            var10 = var7;
        }

        // Released to pressed: metadata becomes 1, neighbours of the plate and of the block under
        // it are notified, the block is redrawn, and the sound plays at pitch 0.6.
        if (!enab && var10 && var6 == 0)
        {
            var1.setBlockMetadataWithNotify(var2, var3, var4, 1);
            var1.notifyNeighborBlocks(var2, var3, var4, this.id);
            var1.notifyNeighborBlocks(var2, var3 - 1, var4, this.id);
            var1.markBlockRangeForRenderUpdate(var2, var3, var4, var2, var3, var4);
            var1.playSound((double)var2 + 0.5D, (double)var3 + 0.1D, (double)var4 + 0.5D, soundName, 0.3F, 0.6F);
        }

        // Pressed to released: the same notifications are sent, with the sound at the lower pitch
        // 0.5. Nothing happens when the state is unchanged.
        if (!enab && !var10 && var6 != 0)
        {
            var1.setBlockMetadataWithNotify(var2, var3, var4, 0);
            var1.notifyNeighborBlocks(var2, var3, var4, this.id);
            var1.notifyNeighborBlocks(var2, var3 - 1, var4, this.id);
            var1.markBlockRangeForRenderUpdate(var2, var3, var4, var2, var3, var4);
            var1.playSound((double)var2 + 0.5D, (double)var3 + 0.1D, (double)var4 + 0.5D, soundName, 0.3F, 0.5F);
        }

        // While pressed, another check is scheduled tickRate() ticks ahead. This is the only way a
        // plate at 1 gets released, since onEntityCollidedWithBlock returns early for it.
        if (var10)
        {
            var1.scheduleBlockUpdate(var2, var3, var4, this.id, this.tickRate());
        }
    }

    @Override
    public void breakBlock(World var1, int var2, int var3, int var4, int var5, int var6)
    {
        // A positive last argument triggers the same pair of neighbour notifications as a release
        // does.
        if (var6 > 0)
        {
            var1.notifyNeighborBlocks(var2, var3, var4, this.id);
            var1.notifyNeighborBlocks(var2, var3 - 1, var4, this.id);
        }

        super.breakBlock(var1, var2, var3, var4, var5, var6);
    }

    /**
     * Lower bounds while pressed (metadata 1).
     */
    @Override
    public void setBlockBoundsBasedOnState(BlockAccess var1, int var2, int var3, int var4)
    {
        // Pressed plates are 0.03125 tall and released ones 0.0625, both inset by 0.0625
        // horizontally.
        boolean var5 = var1.getBlockData(var2, var3, var4) == 1;
        float var6 = 0.0625F;

        if (var5)
        {
            this.setBlockBounds(var6, 0.0F, var6, 1.0F - var6, 0.03125F, 1.0F - var6);
        }
        else
        {
            this.setBlockBounds(var6, 0.0F, var6, 1.0F - var6, 0.0625F, 1.0F - var6);
        }
    }

    @Override
    public boolean isProvidingWeakPower(BlockAccess ba, int x, int y, int z, int side)
    {
        // Weak power goes out on every side whenever the data value is positive.
        return ba.getBlockData(x, y, z) > 0;
    }

    /**
     * Powers only side 1 and only while pressed.
     */
    @Override
    public boolean isProvidingStrongPower(BlockAccess ba, int x, int y, int z, int side)
    {
        if (ba.getBlockData(x, y, z) == 0)
        {
            return false;
        }
        return side == 1;
    }

    @Override
    public boolean canProvidePower()
    {
        return true;
    }

    @Override
    public void setBlockBoundsForItemRender()
    {
        // The item form spans the full width and depth and is 0.25 tall around the centre: y runs
        // from 0.5 - 0.125 = 0.375 to 0.625.
        float var1 = 0.5F;
        float var2 = 0.125F;
        float var3 = 0.5F;
        this.setBlockBounds(0.5F - var1, 0.5F - var2, 0.5F - var3, 0.5F + var1, 0.5F + var2, 0.5F + var3);
    }

    @Override
    public int getMobilityFlag()
    {
        return 1;
    }
}
