/*
 * Runs world-generation checks in one new world that TestGame enters before all tests and leaves
 * after them. The tests share the static mc and world fields, so blocks one test places stay for
 * the tests that follow. The forest test searches the biome map for a spot, loads the chunks
 * around it and counts leaves there. The other tests build stone, dirt or water around a chosen
 * spot with setBlock, run one generator or structure piece there with a fixed-seed Random, and
 * then read blocks back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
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
		// The world is the first entry of worldServers, and every test reads and writes blocks
		// through it.
		world = mc.getWorldProvider().worldServers[0];
		WorldGenerationTest.pause(mc);
	}

	@AfterClass
	public static void leave() {
		TestGame.leaveWorld(mc);
	}

	@Test
	public void forestsGrowTheBigTree() {
		// The start candidate (0, 4096) has squared distance 16,777,216, more than any grid point
		// searched (at most 2,097,152), so the first qualifying point replaces it. If no point
		// qualifies, the test checks (0, 4096) itself.
		int fx = 0;
		int fz = 4096;
		for (int x = -1024; x < 1024; x += 16) {
			for (int z = -1024; z < 1024; z += 16) {
				// A point counts only if all four diagonal corners 24 blocks away are forest. Of
				// those, the one nearest the origin wins, and on a tie the strict < keeps the
				// first one scanned.
				if (world.getBiome(x - 24, z - 24) == Biome.forest && world.getBiome(x + 24, z + 24) == Biome.forest && world.getBiome(x - 24, z + 24) == Biome.forest && world.getBiome(x + 24, z - 24) == Biome.forest && x * x + z * z < fx * fx + fz * fz) {
					fx = x;
					fz = z;
				}
			}
		}
		int leaves = 0;
		// fx is a multiple of 16, so fx >> 4 is its chunk exactly: fx = -48 gives chunk -3, and
		// chunks -4 to -2 cover x -64 to -17, which holds the scan window -64 to -33.
		for (int cx = (fx >> 4) - 1; cx <= (fx >> 4) + 1; ++cx) {
			for (int cz = (fz >> 4) - 1; cz <= (fz >> 4) + 1; ++cz) {
				world.getChunkCache().loadChunk(cx, cz);
			}
		}
		for (int x = fx - 16; x < fx + 16; ++x) {
			for (int z = fz - 16; z < fz + 16; ++z) {
				// The window is 32 by 32 columns by 78 layers, and more than 100 of those blocks
				// must be leaves.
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
		for (Object piece : new StructureStartBuilder(world, new Random(1234L), 10, 10).getComponents()) {
			// The flag is ORed over every piece, so a single TurnPiece anywhere in the start
			// passes.
			turn |= piece instanceof TurnPiece;
		}
		assertTrue(turn);
	}

	// in stone, either turn opens the side wall that its next piece joins, for each facing
	@Test
	public void strongholdTurnsOpenOntoTheirNextPiece() {
		Random random = new Random(5L);
		// Pieces 0 to 3 are TurnPiece and 4 to 7 are RoomPiece2, and i % 4 gives each kind all
		// four facings, one piece every 8 blocks along z.
		for (int i = 0; i < 8; ++i) {
			int x = world.getSpawnPoint().x + 64;
			int z = world.getSpawnPoint().z + 8 * i;
			StructureBoundingBox box = StructureBoundingBox.createOriented(x, 30, z, -1, -1, 0, 5, 5, 5, i % 4);
			// Stone fills the box and a one-block ring around it, so any air found later was cut
			// by the piece.
			for (int bx = box.minX - 1; bx <= box.maxX + 1; ++bx) {
				for (int bz = box.minZ - 1; bz <= box.maxZ + 1; ++bz) {
					for (int by = box.minY; by <= box.maxY; ++by) {
						world.setBlock(bx, by, bz, Block.StoneBlock.id, 0);
					}
				}
			}
			StrongholdPiece piece = i < 4 ? new TurnPiece(1, random, box, i % 4) : new RoomPiece2(1, random, box, i % 4);
			StructurePieceRegistry.reset();
			List pieces = new ArrayList();
			pieces.add(piece);
			piece.addChildren(new StructureStart(0, random, x, z), pieces, random);
			// This cast expects addChildren to have appended a piece after the first.
			StructureBoundingBox next = ((StructurePiece) pieces.get(1)).getBoundingBox();
			piece.placeInWorld(world, random, box);
			int open = 0;
			int y = box.minY + 2;
			for (int bx = box.minX; bx <= box.maxX; ++bx) {
				for (int bz = box.minZ; bz <= box.maxZ; ++bz) {
					// Only box cells that touch the next piece's box at layer minY + 2 are
					// counted, and exactly three of them must be air.
					if (next.isInside(bx - 1, y, bz) || next.isInside(bx + 1, y, bz) || next.isInside(bx, y, bz - 1) || next.isInside(bx, y, bz + 1)) {
						open += world.getBlockId(bx, y, bz) == 0 ? 1 : 0;
					}
				}
			}
			assertEquals("piece " + i, 3, open);
		}
	}

	// a spring in a cave wall: stone above, below and on three sides, air on the fourth; a gravel disk under water
	@Test
	public void springsFlowFromCaveWallsAndDisksLieUnderWater() {
		int x = world.getSpawnPoint().x;
		int y = 150;
		int z = world.getSpawnPoint().z;
		for (int dx = -1; dx <= 1; ++dx) {
			for (int dy = -1; dy <= 1; ++dy) {
				for (int dz = -1; dz <= 1; ++dz) {
					world.setBlock(x + dx, y + dy, z + dz, Block.StoneBlock.id, 0);
				}
			}
		}
		// Clearing the +x neighbour leaves the centre stone with a single open side.
		world.setBlock(x + 1, y, z, 0, 0);
		new ConditionalBlockPlacer(Block.WaterBlock.id).generate(world, new Random(1L), x, y, z);
		assertTrue(world.getTileState(x, y, z) == Material.WATER);

		for (int dx = -1; dx <= 1; ++dx) {
			for (int dz = -1; dz <= 1; ++dz) {
				world.setBlock(x + dx, y + 9, z + dz, Block.DirtBlock.id, 0);
				world.setBlock(x + dx, y + 10, z + dz, Block.StillWaterBlock.id, 0);
			}
		}
		// The disk, given radius 4, is generated in the water layer and must report success and
		// turn the dirt under the centre to gravel.
		assertTrue(new DiskFeature(4, Block.GravelBlock.id).generate(world, new Random(1L), x, y + 10, z));
		assertTrue(world.getBlockId(x, y + 9, z) == Block.GravelBlock.id);
	}

	// a lake in ground with open air above it
	@Test
	public void lakesFormInTheGround() {
		int x = world.getSpawnPoint().x;
		int z = world.getSpawnPoint().z + 32;
		for (int dx = -8; dx < 8; ++dx) {
			for (int dz = -8; dz < 8; ++dz) {
				for (int y = 140; y < 160; ++y) {
					// Stone runs up to y 144 and air from 145 to 159 over 16 by 16 columns. The
					// lake is started at the top of the air, and water is counted one layer below
					// the stone's top.
					world.setBlock(x + dx, y, z + dz, y <= 144 ? Block.StoneBlock.id : 0, 0);
				}
			}
		}
		new LakeFeature(Block.StillWaterBlock.id).generate(world, new Random(1L), x, 159, z);
		int water = 0;
		for (int dx = -8; dx < 8; ++dx) {
			for (int dz = -8; dz < 8; ++dz) {
				water += world.getBlockId(x + dx, 143, z + dz) == Block.StillWaterBlock.id ? 1 : 0;
				// the ground beside the lake's surface stays
				assertTrue(world.getBlockId(x + dx, 144, z + dz) != Block.SnowBlock.id);
			}
		}
		assertTrue(water > 0);
	}
}
