/*
 * Runs a LocalServer on its own thread, without a client world. It creates and saves a world, then
 * checks the files, the saves list and a reopen that keeps the original seed, the placed block and
 * the world time. run starts the server and waits for loading, and stop shuts it down and waits
 * for the thread to end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.minecraft.client.Minecraft;
import org.junit.Test;

public class LocalServerTest {

	private static LocalServer run(Minecraft minecraft, long seed) throws Exception {
		LocalServer server = new LocalServer(minecraft, "saved", "Saved", new BlockSettings(seed, GameMode.SURVIVAL, true, false, Properties2.DEFAULT));
		server.startServerThread();
		// The wait also ends if the server stops, so a failed start returns at once, and the
		// test's checks then fail instead of hanging.
		TestGame.waitFor(() -> server.getPercentDone() == 100 || server.isServerStopped());
		return server;
	}

	private static void stop(LocalServer server) throws Exception {
		server.initiateShutdown();
		TestGame.waitFor(server::isServerStopped);
	}

	@Test
	public void aWorldIsCreatedRunSavedListedAndReopenedWithItsBlocks() throws Exception {
		Minecraft minecraft = TestGame.start();
		LocalServer server = run(minecraft, 42L);
		WorldState world = server.worldServers[0];
		TestGame.waitFor(() -> server.getTickCounter() > 20);
		BlockPos spawn = world.getSpawnPoint();
		// getBlockIdAt serves as the spawn column's height: the block below it must be solid, and
		// glass is placed in the cell above it.
		int y = world.getBlockIdAt(spawn.x, spawn.z);
		assertTrue(world.getBlockId(spawn.x, y - 1, spawn.z) != 0);
		world.setBlockAndNotify(spawn.x, y, spawn.z, Block.GlassBlock.id, 0);
		stop(server);

		File folder = new File(TestGame.gameDir(), "saved");
		assertTrue(new File(folder, "level.dat").isFile());
		// Either the region file for region 0,0 or any file at all in the region folder is enough.
		assertTrue(new File(folder, "region/r.0.0.mca").isFile() || new File(folder, "region").list().length > 0);
		assertTrue(minecraft.getSaveFormat().listResources().contains("saved"));
		assertEquals("Saved", minecraft.getSaveFormat().findEntry("saved").getLevelName());

		// The reopen passes seed 7, but the reopened world must report 42, so the saved level's
		// seed wins.
		LocalServer again = run(minecraft, 7L);
		try {
			WorldState reopened = again.worldServers[0];
			assertEquals(42L, reopened.getWorldSeed());
			assertEquals(Block.GlassBlock.id, reopened.getBlockId(spawn.x, y, spawn.z));
			assertTrue(reopened.getTotalWorldTime() > 20);
		} finally {
			stop(again);
		}
	}
}
