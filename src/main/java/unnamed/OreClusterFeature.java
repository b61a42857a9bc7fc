/*
 * Decorates the 16 by 16 area starting at i, n: after the parent decoration it turns a few stone
 * blocks into emerald ore, then runs a blob generator seven times. Every position comes from the
 * shared Random in a fixed call order, so the same seed gives the same placements.
 */
package unnamed;

import java.util.Random;

public class OreClusterFeature extends Biome {
    private Feature feature = new BlobGenerator(Block.MonsterEggBlock.id, 8);
    
    protected OreClusterFeature(final int n) {
        super(n);
    }
    
    @Override
    public void decorate(final World world, final Random random, final int i, final int n) {
        final boolean controlBlock = Block.enabled;
        super.decorate(world, random, i, n);
        // 3 + nextInt(6) gives 3 to 8 attempts. Each picks a height from 4 to 31 and replaces the
        // block only if it is stone, so a miss places nothing.
        final int n2 = 3 + random.nextInt(6);
        int n3 = 0;
        while (n3 < n2) {
            final int k = i + random.nextInt(16);
            final int l = random.nextInt(28) + 4;
            final int m = n + random.nextInt(16);
            final int n4 = world.getBlockId(k, l, m);
            if (controlBlock) {
                break;
            }
            if (n4 == Block.StoneBlock.id) {
                world.setBlockData(k, l, m, Block.EmeraldOreBlock.id);
            }
            ++n3;
        }
        int j = 0;
        while (j < 7) {
            final int n5 = i + random.nextInt(16);
            // Blob positions span heights 0 to 63.
            final int n6 = random.nextInt(64);
            final int n7 = n + random.nextInt(16);
            this.feature.generate(world, random, n5, n6, n7);
            ++j;
            if (controlBlock) {
                break;
            }
        }
    }
}
