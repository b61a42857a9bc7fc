package org.dalmerix.doritos.hud2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import net.minecraft.client.Minecraft;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.ModuleManager;
import org.dalmerix.doritos.Modules.ModuleRegistry;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import unnamed.EntityNames;
import unnamed.LivingCreature;
import unnamed.TestGame;
import unnamed.WorldState;

public class HackHudTest {
	// the loop runs for a while, so LWJGL takes in what the Robot did
	private static void frames(Minecraft mc, long millis) throws Exception {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
			mc.runFrame();
		}
	}

	// a click at a point of the GUI, which is drawn at twice its size, where the window is on the screen
	private static void click(Robot robot, Minecraft mc, int x, int y) throws Exception {
		robot.mouseMove(400, 400);
		frames(mc, 100);
		robot.mouseMove(400 - Mouse.getX() + x * 2 + 1, 400 - (mc.displayHeight - 1 - Mouse.getY()) + y * 2 + 1);
		frames(mc, 100);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		frames(mc, 100);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		frames(mc, 100);
	}

	@Test
	public void itsKeyOpensItOverTheRadarAndItsPanelsToggleModules() throws Exception {
		Minecraft mc = TestGame.enterNewWorld("Hud", "7");
		try {
			WorldState server = mc.getWorldProvider().worldServers[0];
			LivingCreature pig = (LivingCreature) EntityNames.createEntity(65, server);
			pig.setLocationAndAngles(mc.player.posX + 5.0D, mc.player.boundingBox.minY, mc.player.posZ, 0.0F, 0.0F);
			server.spawnEntity(pig);
			TestGame.waitFor(() -> { mc.runTick(); return mc.world.getEntityByID(pig.entityId) != null; });

			// its key is a hidden name (""), LWJGL's KEY_NONE: held down by a key LWJGL has no code for, such as Menu
			Robot robot = new Robot();
			robot.keyPress(KeyEvent.VK_CONTEXT_MENU);
			frames(mc, 300);
			robot.keyRelease(KeyEvent.VK_CONTEXT_MENU);
			frames(mc, 100);
			assertTrue(mc.currentScreen instanceof HackHud);
			assertTrue(ModuleRegistry.getAimAssist().isRunning());

			// HackPanelB's first item, Flight; HackToggleMenu's first, the module under the hidden name (AimAssist)
			click(robot, mc, 115, 27);
			assertTrue(ModuleRegistry.flight.isRunning());
			click(robot, mc, 20, 114);
			assertFalse(ModuleRegistry.getAimAssist().isRunning());
		} finally {
			for (ModuleBase module : ModuleManager.modules) {
				if (module.isRunning()) {
					module.toggleHack();
				}
			}
			TestGame.leaveWorld(mc);
		}
	}
}
