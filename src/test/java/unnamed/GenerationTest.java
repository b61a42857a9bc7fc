/*
 * Checks world generation in one world that is entered and paused once for the class and left
 * afterwards. The forest test looks for the forest point nearest the origin, loads the chunks
 * round it and counts leaves. The fortress test builds a structure start from a fixed seed and
 * looks for a TurnPiece among its parts.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.Random;

import net.minecraft.client.Minecraft;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// The tree's world decorations and structure pieces that the biomes and piece tables now start.
public class GenerationTest {
	private static Minecraft mc;
	private static WorldState world;

	@BeforeClass
	public static void enterWorld() throws Exception {
		mc = TestGame.enterNewWorld("Generation", "1234");
		world = mc.getWorldProvider().worldServers[0];
		WorldGenerationTest.pause(mc);
	}

	@AfterClass
	public static void leave() {
		TestGame.leaveWorld(mc);
	}

	@Test
	public void forestsGrowTheBigTree() {
		// The starting point (0, 4096) is farther from the origin than any point in the ±1024
		// search, so the first forest point found replaces it. If none is found, it stays, and the
		// biome check at the end fails.
		int fx = 0;
		int fz = 4096;
		for (int x = -1024; x < 1024; x += 16) {
			for (int z = -1024; z < 1024; z += 16) {
				// The search moves in 16-block steps and needs forest at all four diagonal corners
				// 24 blocks away, keeping the point nearest the origin.
				if (world.getBiome(x - 24, z - 24) == Biome.forest && world.getBiome(x + 24, z + 24) == Biome.forest && world.getBiome(x - 24, z + 24) == Biome.forest && world.getBiome(x + 24, z - 24) == Biome.forest && x * x + z * z < fx * fx + fz * fz) {
					fx = x;
					fz = z;
				}
			}
		}
		int leaves = 0;
		for (int cx = (fx >> 4) - 1; cx <= (fx >> 4) + 1; ++cx) {
			for (int cz = (fz >> 4) - 1; cz <= (fz >> 4) + 1; ++cz) {
				// The three by three chunks round the point are loaded, so the count below reads
				// generated blocks.
				world.getChunkCache().loadChunk(cx, cz);
			}
		}
		// The count covers a 32 by 32 area from y 50 to 127; more than 100 leaves must be found.
		for (int x = fx - 16; x < fx + 16; ++x) {
			for (int z = fz - 16; z < fz + 16; ++z) {
				for (int y = 50; y < 128; ++y) {
					leaves += world.getBlockId(x, y, z) == Block.LeavesBlock.id ? 1 : 0;
				}
			}
		}
		assertTrue("forest at " + fx + "," + fz + ": " + leaves + " leaves", world.getBiome(fx, fz) == Biome.forest && leaves > 100);
	}

	@Test
	public void undergroundFortressesTurnBothWays() {
		boolean turn = false;
		// The seed 1234 and the arguments 10, 10 fix the pieces, and passing needs at least one
		// TurnPiece among them.
		for (Object piece : new StructureStartBuilder(world, new Random(1234L), 10, 10).getComponents()) {
			turn |= piece instanceof TurnPiece;
		}
		assertTrue(turn);
	}
}
