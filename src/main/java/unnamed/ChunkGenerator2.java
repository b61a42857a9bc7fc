/*
 * Records at construction whether the biome at (x, z) counts as special and keeps the biome
 * source, piece list and spacing. When Block.enabled is true only the desert biome counts; when it
 * is false desert hills counts as well.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public class ChunkGenerator2 extends GenerationBase {
    public final BiomeSource worldProvider;
    /**
     * Fixed in the constructor; both exit paths assign it before returning.
     */
    public final boolean useSpecialBiome;
    public final int spacing;
    public PieceWeight chunkData;
    public ArrayList pieces;
    public ArrayList firstPieces = new ArrayList();
    public ArrayList secondPieces = new ArrayList();

    public ChunkGenerator2(BiomeSource worldProvider, int index, Random random, int x, int z, ArrayList pieces, int spacing) {
        super(null, 0, random, x, z);
        this.worldProvider = worldProvider;
        this.pieces = pieces;
        this.spacing = spacing;
        Biome biome = worldProvider.getBiome(x, z);
        Biome current = biome;
        Biome expected = Biome.desert;
        boolean special;
        // When the flag is false, desert returns early; otherwise the shared comparison below is
        // retargeted to desert hills.
        if(!Block.enabled) {
            if(current == expected) {
                special = true;
                this.useSpecialBiome = special;
                // The instance uses itself as its world reference, set on both exit paths.
                this.world = this;
                return;
            }

            current = biome;
            expected = Biome.desertHills;
        }

        if(current == expected) {
            special = true;
        } else {
            special = false;
        }

        this.useSpecialBiome = special;
        this.world = this;
    }

    public BiomeSource getWorldProvider() {
        return this.worldProvider;
    }
}
