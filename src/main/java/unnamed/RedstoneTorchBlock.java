/*
 * Makes a powered block with lit and unlit variants that swap on the server side only. An unlit
 * instance that finds itself powered is at once replaced by Block.LitRedstoneLampBlock. A lit
 * instance that loses power schedules a tick 4 units later and turns into Block.RedstoneLampBlock
 * only if power is still missing then. Both variants drop and are picked as RedstoneLampBlock.
 */
package unnamed;

import java.util.Random;

public class RedstoneTorchBlock extends Block
{
    private final boolean lit;

    /**
     * The texture index is fixed at 211, and the lit variant gets full light level plus one more
     * lightValue step.
     */
    public RedstoneTorchBlock(final int id, final boolean lit) {
        super(id, 211, Material.REDSTONE_LIGHT);
        this.lit = lit;
        if (lit) {
            this.setLightLevel(1.0f);
            ++this.lightValue;
        }
    }

    @Override
    public void onBlockAdded(final World world, final int x, final int y, final int z) {
        if (!world.clientSide) {
            if (this.lit && !world.isBlockGettingPower(x, y, z)) {
                // Turning off is delayed, not done at once: if power comes back before the
                // scheduled tick, updateTick sees it and keeps the block lit.
                world.scheduleBlockUpdate(x, y, z, this.id, 4);
            } else if (!this.lit && world.isBlockGettingPower(x, y, z)) {
                world.setBlockIdAndNotify(x, y, z, Block.LitRedstoneLampBlock.id);
            }
        }
    }

    @Override
    public void onNeighborBlockChange(final World world, final int x, final int y, final int z, final int neighborId) {
        if (!world.clientSide) {
            if (this.lit && !world.isBlockGettingPower(x, y, z)) {
                world.scheduleBlockUpdate(x, y, z, this.id, 4);
            } else if (!this.lit && world.isBlockGettingPower(x, y, z)) {
                world.setBlockIdAndNotify(x, y, z, Block.LitRedstoneLampBlock.id);
            }
        }
    }

    @Override
    public void updateTick(final World world, final int x, final int y, final int z, final Random random) {
        if (!world.clientSide && this.lit && !world.isBlockGettingPower(x, y, z)) {
            world.setBlockIdAndNotify(x, y, z, Block.RedstoneLampBlock.id);
        }
    }

    @Override
    public int idDropped(final int metadata, final Random random, final int extra) {
        return Block.RedstoneLampBlock.id;
    }

    @Override
    public int idPicked(final World world, final int x, final int y, final int z) {
        return Block.RedstoneLampBlock.id;
    }
}
