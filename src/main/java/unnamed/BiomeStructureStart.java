/*
 * Builds a structure start holding exactly one component, chosen by the biome sampled at the
 * chunk's centre block and anchored at the chunk's minimum corner. calculateBounds runs after the
 * add so the bounds cover that component.
 */
package unnamed;

import java.util.Random;

public class BiomeStructureStart extends StructureComponentGroup {

    public BiomeStructureStart(World world, Random rand, int chunkX, int chunkZ) {
        Biome generatingbiome = world.getBiome(chunkX * 16 + 8, chunkZ * 16 + 8);
        if (generatingbiome == Biome.desert || generatingbiome == Biome.desertHills) {
            JungleTempleGenerator pyramid = new JungleTempleGenerator(rand, (chunkX * 16), (chunkZ * 16));
            components.add(pyramid);
        }
        else if (generatingbiome == Biome.jungle) {
            NetherFortressCorridor corridor = new NetherFortressCorridor(rand, chunkX * 16, chunkZ * 16);
            components.add(corridor);
        }
        else {
            DungeonRoom dungeon = new DungeonRoom(rand, chunkX * 16, chunkZ * 16);
            components.add(dungeon);
        }

        calculateBounds();
    }
}
