/*
 * Drives the menus as a player does, by pressing buttons through click, which finds a button by
 * its slot id and draws one frame. The tests check the screen each press opens and the settings,
 * texture packs and statistics it changes. Options are read back with a fresh GameSettings loaded
 * from the file and then reset for later runs. The texture pack test writes a zip with a one-pixel
 * red font image, selects it and reads the bound texture back from GL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class MenusTest {

	// presses the screen's button as a click on it does, and draws a frame of what it opened
	private static Screen click(Minecraft mc, int slot) {
		for (Object button : mc.currentScreen.buttons) {
			if (((MenuButton)button).slot == slot) {
				mc.currentScreen.onButtonClicked((MenuButton)button);
				mc.runFrame();
				return mc.currentScreen;
			}
		}
		throw new AssertionError("no button " + slot);
	}

	@Test
	public void anOptionChangedInTheOptionsListTakesEffectAndHoldsAfterARestart() throws Exception {
		Minecraft mc = TestGame.start();
		mc.displayGuiScreen(new TitleScreen());
		assertTrue(click(mc, 0) instanceof OptionsScreen);
		assertTrue(click(mc, 1) instanceof OptionsScreen2);
		click(mc, LineKind.LEFT_1.getId());
		assertTrue(RenderConfig.isKbOne());
		click(mc, 211);
		assertFalse(RenderConfig.isMbEnabled());
		assertTrue(click(mc, 200) instanceof OptionsScreen);
		assertTrue(click(mc, 2) instanceof PlayerListScreen);
		click(mc, 1);
		assertFalse(mc.isSnooperEnabled());
		assertTrue(click(mc, 2) instanceof OptionsScreen);
		assertTrue(click(mc, 200) instanceof TitleScreen);

		// A fresh GameSettings loaded from the file shows that the three changes were saved, not
		// just held in memory.
		GameSettings restarted = new GameSettings();
		restarted.client = mc;
		restarted.loadOptions();
		assertEquals(2, restarted.animatedWater);
		assertFalse(restarted.animatedFire);
		assertFalse(restarted.snooperEnabled);
		// The shared options are put back and saved, so the next start does not begin with these
		// changes.
		mc.gameSettings.setAll(true);
		mc.gameSettings.cycleOption(LineKind.TOGGLE_OPTION, 1);
		mc.gameSettings.saveOptions();
	}

	@Test
	public void theLanguageScreenListsTheDefaultLanguageAndReturns() throws Exception {
		Minecraft mc = TestGame.start();
		mc.displayGuiScreen(new TitleScreen());
		Screen languages = click(mc, 5);
		assertTrue(languages instanceof LanguageScreen);
		// There is one button per language plus one more.
		assertEquals(Translator.getInstance().getLanguages().size() + 1, languages.buttons.size());
		assertTrue(click(mc, 0) instanceof TitleScreen);
	}

	@Test
	public void aZipInTheTexturePacksFolderIsListedSelectedAndTexturesReloadFromIt() throws Exception {
		Minecraft mc = TestGame.start();
		File dir = new File(TestGame.gameDir(), "texturepacks");
		dir.mkdirs();
		// Only pixel (0, 0) is red; every other pixel stays zero.
		BufferedImage red = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		red.setRGB(0, 0, 0xFFFF0000);
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "red.zip")))) {
			// the texture-kind prefixes TextureManager tests a path for are hidden (""), so it asks the pack for the path less two characters
			zip.putNextEntry(new ZipEntry("/font/default.png".substring(2)));
			ImageIO.write(red, "png", zip);
		}
		mc.displayGuiScreen(new TitleScreen());
		RealmsScreen screen = (RealmsScreen)click(mc, 3);
		// Two packs are listed: the default one and red.zip.
		assertEquals(2, mc.resourcePacks.getAvailablePacks().size());
		try {
			// Index 1 is the zip; the finally block puts back index 0, so later tests draw with
			// the default pack.
			screen.packList.setSelectedItem(1, false);
			assertSame(mc.resourcePacks.getAvailablePacks().get(1), mc.resourcePacks.getSelectedPack());
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, mc.textureManager.loadTexture("/font/default.png"));
			// A height of 16 shows the texture came from the pack's 16 by 16 image.
			assertEquals(16, GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT));
			ByteBuffer pixels = BufferUtils.createByteBuffer(16 * 16 * 4);
			GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
			// The first pixel's bytes are RGBA, so red is 0xFF and green is 0.
			assertEquals(0xFF, pixels.get(0) & 0xFF);
			assertEquals(0, pixels.get(1));
		} finally {
			screen.packList.setSelectedItem(0, false);
		}
	}

	@Test
	public void thePauseMenuOpensTheAchievementsAndTheCountedStatistics() throws Exception {
		Minecraft mc = TestGame.start();
		// The join count is read before entering, so the stats screen must show exactly one more.
		int joined = mc.stats.getValue(StatList.joinServer);
		TestGame.enterNewWorld("Stats", "1");
		try {
			mc.playerController.setGameMode(GameMode.CREATIVE);
			// Opening the creative inventory is what the openInventory achievement checked at the
			// end relies on.
			mc.displayGuiScreen(new CreativeInventoryGui(mc.player));
			mc.displayGuiScreen(null);
			// Jump is held down until a jump has been counted, then released.
			mc.gameSettings.keyBindJump.pressed = true;
			TestGame.waitFor(() -> { mc.runTick(); return mc.stats.getValue(StatList.jumps) > 0; });
			mc.gameSettings.keyBindJump.pressed = false;
			mc.displayPauseMenu();
			StatsScreen stats = (StatsScreen)click(mc, 6);
			assertEquals(joined + 1, stats.statWriter.getValue(StatList.joinServer));
			assertTrue(stats.statWriter.getValue(StatList.jumps) > 0);
			assertTrue(click(mc, 0) instanceof PauseScreen);
			assertTrue(click(mc, 5) instanceof MapScreen);
			assertTrue(mc.stats.isSelected(AchievementList.openInventory));
		} finally {
			TestGame.leaveWorld(mc);
		}
	}
}
