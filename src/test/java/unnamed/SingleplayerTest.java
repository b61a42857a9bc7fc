/*
 * Two tests each run the game through TestGame.start, create a world from a SinglePlayerScreen,
 * change and check it, leave to a TitleScreen, then open the same world again from the save list
 * and check that the change lasted. The first digs a block in creative mode and appends zero bytes
 * to every region file before reopening. The second builds its world by clicking the form's
 * buttons and checks creative mode, including the creative inventory opened by a real E key press.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import net.minecraft.client.Minecraft;
import org.junit.Test;

public class SingleplayerTest {

	@Test
	public void aNewWorldIsPlayedADugBlockGoesAndStaysGoneAfterReopening() throws Exception {
		Minecraft mc = TestGame.start();
		SinglePlayerScreen selection = new SinglePlayerScreen(mc.currentScreen);
		mc.displayGuiScreen(selection);
		selection.createWorld("Dig Test", "1234");
		TestGame.waitForWorld(mc);
		assertNull(mc.currentScreen);
		WorldState server = mc.getWorldProvider().worldServers[0];
		int x = MathHelper.floorDouble(mc.player.posX);
		int z = MathHelper.floorDouble(mc.player.posZ);
		// The value getBlockIdAt gives for the column beside the player, less one, is used as the
		// y of a block there; the next assertions check that it is not air and that the client
		// sees the same id.
		int y = server.getBlockIdAt(x + 1, z) - 1;
		assertTrue(server.getBlockId(x + 1, y, z) != 0);
		assertEquals(server.getBlockId(x + 1, y, z), mc.world.getBlockId(x + 1, y, z));

		// Creative mode is set on the client's controller and on the server's player, so that one
		// clickBlock removes the block at once on the client, as the assertion after it checks.
		mc.playerController.setGameMode(GameMode.CREATIVE);
		mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester").interactionManager.setMode(GameMode.CREATIVE);
		mc.playerController.clickBlock(x + 1, y, z, 1);
		assertEquals(0, mc.world.getBlockId(x + 1, y, z));
		// The server gets the change later, so client ticks are run until the server also shows
		// air.
		TestGame.waitFor(() -> { mc.runTick(); return server.getBlockId(x + 1, y, z) == 0; });
		assertEquals(0, server.getBlockId(x + 1, y, z));

		mc.displayPauseMenu();
		assertTrue(mc.currentScreen instanceof PauseScreen);
		mc.setWorld(null);
		mc.displayGuiScreen(new TitleScreen());
		// With no world provider left, the world is closed before its region files are appended
		// to.
		assertNull(mc.getWorldProvider());
		// each region file left part way into a sector, as a save cut short leaves it
		for (File region : new File(TestGame.gameDir(), "Dig Test/region").listFiles()) {
			// Each file grows by 4000 zero bytes.
			Files.write(region.toPath(), new byte[4000], StandardOpenOption.APPEND);
		}

		SinglePlayerScreen again = new SinglePlayerScreen(mc.currentScreen);
		mc.displayGuiScreen(again);
		// The world is found again by the index of its folder in the save list.
		again.playWorld(mc.getSaveFormat().listResources().indexOf("Dig Test"));
		TestGame.waitForWorld(mc);
		assertEquals(0, mc.world.getBlockId(x + 1, y, z));
		mc.setWorld(null);
		mc.displayGuiScreen(new TitleScreen());
	}

	// a click on the form's button, at its place on the screen
	private static void click(SinglePlayerScreen screen, int slot) {
		for (Object button : screen.buttons) {
			if (((MenuButton) button).slot == slot) {
				// The click lands one pixel inside the button's top-left corner. Only the first
				// button with that slot is clicked, and nothing happens if no button has it.
				screen.handleMouseClick(((MenuButton) button).x + 1, ((MenuButton) button).y + 1, 0);
				return;
			}
		}
	}

	@Test
	public void aWorldCreatedWithCreativeChosenIsPlayedInCreativeAndKeepsIt() throws Exception {
		Minecraft mc = TestGame.start();
		SinglePlayerScreen selection = new SinglePlayerScreen(mc.currentScreen);
		mc.displayGuiScreen(selection);
		click(selection, 3);
		click(selection, 7);
		click(selection, 5);
		TestGame.waitForWorld(mc);
		// The folder is named by the form rather than by the test, so it is kept to find the world
		// again after leaving.
		String folder = mc.getWorldProvider().getFolderName();
		assertTrue(mc.playerController.isCreative());
		// Robot sends a real key event, so the key goes through the game's own input handling;
		// frames are run until a screen opens.
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_E);
		robot.keyRelease(KeyEvent.VK_E);
		TestGame.waitFor(() -> { mc.runFrame(); return mc.currentScreen != null; });
		assertTrue(mc.currentScreen instanceof CreativeInventoryGui);
		TestGame.leaveWorld(mc);

		SinglePlayerScreen again = new SinglePlayerScreen(mc.currentScreen);
		mc.displayGuiScreen(again);
		again.playWorld(mc.getSaveFormat().listResources().indexOf(folder));
		TestGame.waitForWorld(mc);
		assertTrue(mc.playerController.isCreative());
		TestGame.leaveWorld(mc);
	}
}
