/*
 * Randomly ticking snow-material block that drops four seeds when broken. On a tick where
 * Block.enabled is false and sky light at its position is above 11, it drops itself as items and
 * clears its position.
 */
package unnamed;

import java.util.Random;

public class LightSensitiveBlock extends Block {
    protected LightSensitiveBlock(int blockId, int initialMeta) {
        super(blockId, initialMeta, Material.SNOW);
        this.setTickRandomly(true);
        this.setSoundGroup(CreativeTab.BUILDING);
    }

    @Override
    public int idDropped(int meta, Random random, int seedMeta) {
        return Item.seeds.itemId;
    }

    @Override
    public int quantityDropped(Random random) {
        return 4;
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        int lightLevel = world.getLightFor(LightType.SKY, x, y, z);
        // A sky light of exactly 11 keeps the block, and while Block.enabled is true it is never
        // removed by ticking.
        if(!Block.enabled && lightLevel > 11) {
            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            // The drop runs first because it reads the current metadata, which is lost once the id
            // is set to 0 with notification.
            world.setBlockIdAndNotify(x, y, z, 0);
        }

    }
}
