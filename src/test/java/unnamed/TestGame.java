/*
 * Keeps one game instance for the whole test run and gives tests waits to use instead of fixed
 * sleeps. start creates the game at most once. enterNewWorld and leaveWorld build on start and on
 * the world selection screen. Every wait polls its condition up to a limit and then returns, so
 * callers must assert after waiting.
 */
package unnamed;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import org.junit.Assume;

// The tests' one helper: the program's start (window, settings, add-on, title screen) once, in a temporary game directory.
public final class TestGame {
	/**
	 * Shared by every test in the JVM; it stays null until the first start.
	 */
	private static Minecraft minecraft;

	public static Minecraft start() throws Exception {
		// These assumptions mark the test as skipped, not failed, when there is no display or the
		// CPU architecture does not match.
		Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
		Assume.assumeTrue("the LWJGL 2 natives are for x86 and x86_64 only", System.getProperty("os.arch").matches("amd64|x86_64|x86|i386"));
		if (minecraft == null) {
			minecraft = new Minecraft();
			minecraft.mcDataDir = Files.createTempDirectory("game").toFile();
			// Tester is the name tests pass to getPlayerForUsername to find the server player.
			minecraft.session = new ServerInfo("Tester", "");
			minecraft.startGame();
		}
		return minecraft;
	}

	public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		// Checks up to 600 times, 50 ms apart (about 30 seconds). A condition that throws ends the
		// wait with that exception.
		for (int i = 0; i < 600 && !condition.call(); i++) {
			Thread.sleep(50);
		}
	}

	// the loop runs until the player stands in the world with no screen open and the chunks around him have come
	public static void waitForWorld(Minecraft minecraft) throws Exception {
		waitFor(() -> {
			org.junit.Assert.assertFalse("the game crashed", minecraft.hasCrashed());
			minecraft.runFrame();
			if (minecraft.player == null || minecraft.currentScreen != null) {
				return false;
			}
			// Offsets -16, 0 and 16 on both axes cover the player's chunk and the eight chunks
			// around it.
			for (int x = -16; x <= 16; x += 16) {
				for (int z = -16; z <= 16; z += 16) {
					if (minecraft.world.getChunkFromBlockCoords(MathHelper.floorDouble(minecraft.player.posX) + x, MathHelper.floorDouble(minecraft.player.posZ) + z).isEmpty()) {
						return false;
					}
				}
			}
			return true;
		});
	}

	// a new world created through the world selection, as a user does, with the player standing in it
	public static Minecraft enterNewWorld(String name, String seed) throws Exception {
		Minecraft minecraft = start();
		SinglePlayerScreen selection = new SinglePlayerScreen(minecraft.currentScreen);
		minecraft.displayGuiScreen(selection);
		selection.createWorld(name, seed);
		waitForWorld(minecraft);
		return minecraft;
	}

	// save and quit to the title screen, as the pause menu does
	public static void leaveWorld(Minecraft minecraft) {
		minecraft.setWorld(null);
		minecraft.displayGuiScreen(new TitleScreen());
	}

	/**
	 * Requires start to have run; before that, minecraft is null and this call throws.
	 */
	public static File gameDir() {
		return minecraft.mcDataDir;
	}
}
