/*
 * Checks portal travel between dimension 0 and dimension -1, and that the chunks of -1 are stored
 * apart from those of the main world. The test builds an obsidian frame beside the player and
 * lights it. goThroughPortal then moves the client player into the portal and ticks until the
 * dimension changes. count adds up a block id over the three by three chunks around a chunk. At
 * the end the save is reopened to check that the chunk coordinates from -1 hold no netherrack in
 * dimension 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import org.junit.Test;

public class DimensionTest {

	private static ServerPlayer player(Minecraft mc) {
		return mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester");
	}

	/**
	 * Each chunk has 16 * 16 * 128 = 32768 cells, and the index is split into x = i >> 11, y = i &
	 * 127 and z = (i >> 7) & 15; for example, i = 2049 gives x 1, y 1, z 0.
	 */
	private static int count(World world, int chunkX, int chunkZ, int blockId) {
		int count = 0;
		for (int x = chunkX - 1; x <= chunkX + 1; ++x) {
			for (int z = chunkZ - 1; z <= chunkZ + 1; ++z) {
				Chunk2 chunk = world.getChunkFromChunkCoords(x, z);
				for (int i = 0; i < 16 * 16 * 128; ++i) {
					count += chunk.getBlockId(i >> 11, i & 127, i >> 7 & 15) == blockId ? 1 : 0;
				}
			}
		}
		return count;
	}

	// the local player steps into the portal beside it and stays there until it has taken it to the given dimension
	private static void goThroughPortal(Minecraft mc, int dimension) throws Exception {
		int x = MathHelper.floorDouble(mc.player.posX);
		int y = MathHelper.floorDouble(mc.player.boundingBox.minY);
		int z = MathHelper.floorDouble(mc.player.posZ);
		// The loop scans 7 by 7 columns around the player (offsets -3 to 3) over four layers from
		// y - 1 to y + 2. It takes the first portal block that has no portal below it, which is a
		// bottom block of the portal, and centres the player on it with feet at that block's
		// height.
		for (int i = 0; i < 7 * 7 * 4; ++i) {
			int bx = x + i % 7 - 3;
			int by = y + i / 49 - 1;
			int bz = z + i / 7 % 7 - 3;
			if (player(mc).world.getBlockId(bx, by, bz) == Block.PortalBlock.id && player(mc).world.getBlockId(bx, by - 1, bz) != Block.PortalBlock.id) {
				mc.player.setPosition(bx + 0.5D, by + (double)mc.player.yOffset, bz + 0.5D);
				break;
			}
		}
		// Both conditions are needed: the dimension has changed and no screen is open, so the
		// change is complete before the test goes on.
		TestGame.waitFor(() -> { mc.runTick(); return mc.player.dimension == dimension && mc.currentScreen == null; });
	}

	@Test
	public void aLitPortalTakesThePlayerToTheOtherDimensionAndBackWhoseChunksStayApartFromTheMainWorlds() throws Exception {
		Minecraft mc = TestGame.enterNewWorld("Portal Test", "99");
		WorldState overworld = mc.getWorldProvider().worldServers[0];
		WorldGenerationTest.pause(mc);
		int x = MathHelper.floorDouble(player(mc).posX) + 2;
		int y = MathHelper.floorDouble(player(mc).posY) + 1;
		int z = MathHelper.floorDouble(player(mc).posZ);
		for (int across = 0; across < 4; ++across) {
			for (int up = 0; up < 5; ++up) {
				// The frame is four wide and five tall along x at z, obsidian on the edges and
				// corners, with a two by three opening at across 1 to 2 and up 1 to 3.
				overworld.setBlockIdAndNotify(x + across, y + up, z, across == 0 || across == 3 || up == 0 || up == 4 ? Block.ObsidianBlock.id : 0);
			}
		}
		// The fire goes in the lowest inner cell; the next line checks the top inner cell, (x + 2,
		// y + 3), so it passes only if the whole opening filled with portal.
		overworld.setBlockIdAndNotify(x + 1, y + 1, z, Block.FireBlock.id);
		assertEquals(Block.PortalBlock.id, overworld.getBlockId(x + 2, y + 3, z));
		mc.displayGuiScreen(null);

		TestGame.waitFor(() -> { mc.runTick(); return mc.world.getBlockId(x + 1, y + 1, z) == Block.PortalBlock.id; });
		goThroughPortal(mc, -1);
		WorldState nether = mc.getWorldProvider().getWorld(-1);
		assertTrue(player(mc).world == nether && mc.world.dimension.dimensionId == -1);
		// Block coordinates shifted right by 4 give the chunk coordinates.
		int chunkX = MathHelper.floorDouble(player(mc).posX) >> 4;
		int chunkZ = MathHelper.floorDouble(player(mc).posZ) >> 4;
		assertTrue(count(nether, chunkX, chunkZ, Block.NetherrackBlock.id) > 1000);
		assertTrue(count(nether, chunkX, chunkZ, Block.PortalBlock.id) > 0);

		goThroughPortal(mc, 0);
		assertTrue(player(mc).world == overworld);
		assertTrue(count(overworld, x >> 4, z >> 4, Block.PortalBlock.id) > 0);
		TestGame.leaveWorld(mc);

		// The world is reopened through the single-player screen, picked by the index of its name
		// in the saves list.
		SinglePlayerScreen again = new SinglePlayerScreen(mc.currentScreen);
		mc.displayGuiScreen(again);
		again.playWorld(mc.getSaveFormat().listResources().indexOf("Portal Test"));
		TestGame.waitForWorld(mc);
		try {
			assertEquals(0, count(mc.getWorldProvider().worldServers[0], chunkX, chunkZ, Block.NetherrackBlock.id));
		} finally {
			TestGame.leaveWorld(mc);
		}
	}
}
