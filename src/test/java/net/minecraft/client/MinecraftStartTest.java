package net.minecraft.client;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Robot;
import java.awt.event.KeyEvent;

import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.ModuleRegistry;
import org.dalmerix.doritos.core.GameContext;
import org.junit.Test;
import org.lwjgl.opengl.Display;

import unnamed.TestGame;
import unnamed.TitleScreen;

public class MinecraftStartTest {

	@Test
	public void startShowsTheTitleScreenAndABoundKeyTogglesItsModule() throws Exception {
		Minecraft minecraft = TestGame.start();
		assertTrue(minecraft.currentScreen instanceof TitleScreen);
		ModuleBase module = ModuleRegistry.killAura;
		assertTrue(GameContext.getModuleRegistry().getModules().contains(module));

		module.setKeyBinding("K");
		boolean before = module.isRunning();
		try {
			Robot robot = new Robot();
			robot.mouseMove(Display.getX() + 40, Display.getY() + 40);
			robot.keyPress(KeyEvent.VK_K);
			for (int frame = 0; frame < 100 && module.isRunning() == before; frame++) {
				Thread.sleep(20);
				minecraft.runFrame();
			}
			robot.keyRelease(KeyEvent.VK_K);
			assertNotEquals(before, module.isRunning());
		} finally {
			module.setKeyBinding("");
			if (module.isRunning() != before) {
				module.toggleHack();
			}
		}
	}
}
