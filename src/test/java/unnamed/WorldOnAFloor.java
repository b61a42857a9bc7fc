/*
 * Sets up one world per test class and lets its tests change and step it by hand. enter must run
 * before every other helper, because they all read the client, server world, server player and
 * floor origin that it stores in static fields; leave closes the world after the last test.
 * Server-side edits go through whilePaused, which opens the pause screen, applies them, closes the
 * screen and runs five ticks so the edits reach the client.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import org.junit.AfterClass;

// A new world for a test class, a stone floor beside the player (laid while the game is paused), each test on its
// own stretch of it, driven through the client's controller as the game drives it.
public abstract class WorldOnAFloor {
	protected static Minecraft mc;
	protected static WorldState server;
	protected static ServerPlayer serverPlayer;
	protected static int x0;
	protected static int y0;
	protected static int z0;

	// the floor runs from dx to dx + length - 1 along x and over five rows from dz - 2 along z, cleared height blocks up
	protected static void enter(String name, int dx, int dz, int length, int height) throws Exception {
		mc = TestGame.enterNewWorld(name, "77");
		server = mc.getWorldProvider().worldServers[0];
		serverPlayer = mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester");
		x0 = MathHelper.floorDouble(mc.player.posX) + dx;
		// The floor level is the block under the player's feet: a minY of 64.0 gives y0 = 63, so
		// the floor takes the place of the block the player stands on.
		y0 = MathHelper.floorDouble(mc.player.boundingBox.minY) - 1;
		z0 = MathHelper.floorDouble(mc.player.posZ) + dz;
		whilePaused(() -> {
			for (int x = x0; x < x0 + length; ++x) {
				for (int z = z0 - 2; z < z0 + 3 && length > 0; ++z) {
					server.setBlock(x, y0, z, Block.StoneBlock.id, 0);
					for (int y = y0 + 1; y <= y0 + height; ++y) {
						server.setBlock(x, y, z, 0, 0);
					}
				}
			}
		});
	}

	@AfterClass
	public static void leave() {
		TestGame.leaveWorld(mc);
	}

	protected static void whilePaused(Runnable change) throws Exception {
		mc.displayPauseMenu();
		mc.runTick();
		// runTick has just passed the paused state to the server, and the half second gives the
		// server thread time to act on it before change runs.
		Thread.sleep(500);
		change.run();
		mc.displayGuiScreen(null);
		ticks(5);
	}

	protected static void ticks(int n) throws Exception {
		for (int i = 0; i < n; ++i) {
			mc.runTick();
			Thread.sleep(50);
		}
	}

	protected static Pig spawnPig(double x, double y, double z) throws Exception {
		// A one-slot array lets the lambda hand back the pig it creates.
		Pig[] pig = new Pig[1];
		whilePaused(() -> {
			pig[0] = new Pig(server);
			pig[0].setLocationAndAngles(x, y, z, 0.0F, 0.0F);
			server.spawnEntity(pig[0]);
		});
		return pig[0];
	}

	// the server hands the stack to the player's first hotbar slot, as container changes reach the client
	protected static void hold(ItemStack stack) throws Exception {
		serverPlayer.inventory.mainInventory[0] = stack;
		mc.player.inventory.currentItem = 0;
		TestGame.waitFor(() -> {
			mc.runTick();
			ItemStack held = mc.player.inventory.mainInventory[0];
			// Only the id and count are compared, and the wait ends on the first tick that the
			// client's slot shows both.
			return held != null && held.itemId == stack.itemId && held.count == stack.count;
		});
	}

	// a right click on the top of the block at x, y, z
	protected static void useOn(int x, int y, int z) throws Exception {
		mc.playerController.useItemOn(mc.player, mc.world, mc.player.inventory.getCurrentItem(), x, y, z, 1, PathPoint.create(x + 0.5D, y + 1.0D, z + 0.5D));
		ticks(4);
	}

	// a right click with an empty hand on the block at x, y, z (a lever thrown)
	protected static void useWithEmptyHand(int x, int y, int z) {
		mc.playerController.useItemOn(mc.player, mc.world, null, x, y, z, 1, PathPoint.create(x + 0.5D, y + 0.5D, z + 0.5D));
	}
}
