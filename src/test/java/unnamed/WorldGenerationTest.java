/*
 * Pauses the integrated server and reads its world directly. It checks the spread of biomes, air
 * low underground, ores, a large count of stone bricks around a located structure, and that one
 * seed generates one chunk the same way twice.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import org.junit.Test;

public class WorldGenerationTest {

	// the server stops ticking while the pause menu is open, so its world can be read and generated from here
	static void pause(Minecraft mc) throws Exception {
		mc.displayPauseMenu();
		mc.runTick();
		Thread.sleep(300);
	}

	/**
	 * Index i packs a block position: bits 11 and up give x, the low 7 bits give y, and bits 7 to
	 * 10 give z. For example i = 2437 gives x = 1, y = 5, z = 3.
	 */
	private static byte[] blocks(Chunk2 chunk) {
		byte[] ids = new byte[16 * 16 * 128];
		for (int i = 0; i < ids.length; ++i) {
			ids[i] = (byte)chunk.getBlockId(i >> 11, i & 127, i >> 7 & 15);
		}
		return ids;
	}

	@Test
	public void aNewWorldHasBiomesWithRiversCavesOresAndStructuresAndTheSameSeedMakesTheSameChunk() throws Exception {
		Minecraft mc = TestGame.enterNewWorld("Generation Test", "1234");
		try {
			pause(mc);
			WorldState world = mc.getWorldProvider().worldServers[0];
			Set biomes = new HashSet();
			// A 128 by 128 grid of samples, 32 blocks apart, covering 4096 blocks each way around
			// the origin.
			for (int x = -2048; x < 2048; x += 32) {
				for (int z = -2048; z < 2048; z += 32) {
					biomes.add(world.getBiome(x, z));
				}
			}
			assertTrue(biomes.size() > 8 && biomes.contains(Biome.river) && biomes.contains(Biome.icePlains));

			int[] counts = new int[4096];
			int caveAir = 0;
			for (Object loaded : world.getChunkCache().loadedChunks) {
				Chunk2 chunk = (Chunk2)loaded;
				// Only chunks with isTerrainPopulated set are counted, and air below y 40 is
				// counted as cave air.
				for (int i = 0; chunk.isTerrainPopulated && i < 16 * 16 * 128; ++i) {
					int id = chunk.getBlockId(i >> 11, i & 127, i >> 7 & 15);
					++counts[id];
					caveAir += id == 0 && (i & 127) < 40 ? 1 : 0;
				}
			}
			assertTrue(caveAir > 1000);
			assertTrue(counts[Block.CoalOreBlock.id] > 0 && counts[Block.IronOreBlock.id] > 0 && counts[Block.DiamondOreBlock.id] > 0);

			BlockPos found = world.getStructure("", 0, 64, 0);
			int bricks = 0;
			// The structure's block coordinates shift by 4 to chunk coordinates. The 13 by 13
			// chunks around it are loaded, and loadChunk generates any that are missing.
			for (int x = (found.x >> 4) - 6; x <= (found.x >> 4) + 6; ++x) {
				for (int z = (found.z >> 4) - 6; z <= (found.z >> 4) + 6; ++z) {
					Chunk2 chunk = world.getChunkCache().loadChunk(x, z);
					for (int i = 0; i < 16 * 16 * 128; ++i) {
						bricks += chunk.getBlockId(i >> 11, i & 127, i >> 7 & 15) == Block.StoneBrickBlock.id ? 1 : 0;
					}
				}
			}
			assertTrue("the underground fortress's walls", bricks > 100);

			// Two fresh chunk providers generate the same chunk independently, so equal arrays
			// show the seed alone decides its blocks.
			assertArrayEquals(blocks(world.dimension.createChunkProvider().provideChunk(40, -37)), blocks(world.dimension.createChunkProvider().provideChunk(40, -37)));
		} finally {
			TestGame.leaveWorld(mc);
		}
	}
}
