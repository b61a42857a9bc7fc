/*
 * Biome layer that merges two source layers cell by cell. Ocean cells from the first layer and
 * cells where the second layer is negative keep the first layer's value. Elsewhere ice plains
 * become frozen river, mushroom island and its shore become mushroom island shore, and all other
 * cells take the second layer's value. setSeed passes the seed to both sources before the
 * superclass.
 */
package unnamed;

public class MixedLayer extends BiomeLayer {
    private BiomeLayer first;
    private BiomeLayer second;

    public MixedLayer(long seed, BiomeLayer first, BiomeLayer second) {
        super(seed);
        this.first = first;
        this.second = second;
    }

    @Override
    public void setSeed(long seed) {
        this.first.setSeed(seed);
        this.second.setSeed(seed);
        super.setSeed(seed);
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        boolean enabled = Block.enabled;
        int[] base = this.first.getInts(x, z, width, depth);
        int[] overlay = this.second.getInts(x, z, width, depth);
        // The output comes from IntCache with one entry per cell, width times depth.
        int[] result = IntCache.getIntCache(width * depth);

        for(int i = 0; i < width * depth; ++i) {
            // With the flag set, the first layer's array is returned as is.
            if(enabled) {
                return base;
            }

            if(base[i] == Biome.ocean.biomeId) {
                result[i] = base[i];
            } else if(overlay[i] >= 0) {
                int biome = base[i];
                if(biome == Biome.icePlains.biomeId) {
                    result[i] = Biome.frozenRiver.biomeId;
                } else if(biome != Biome.mushroomIsland.biomeId && base[i] != Biome.mushroomIslandShore.biomeId) {
                    result[i] = overlay[i];
                } else {
                    result[i] = Biome.mushroomIslandShore.biomeId;
                }
            } else {
                result[i] = base[i];
            }
        }

        return result;
    }
}
