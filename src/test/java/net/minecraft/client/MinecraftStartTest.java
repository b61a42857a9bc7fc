package net.minecraft.client;

import static org.junit.Assert.assertTrue;

import org.dalmerix.doritos.Modules.ModuleRegistry;
import org.dalmerix.doritos.core.GameContext;
import org.junit.Test;

import unnamed.TestGame;
import unnamed.TitleScreen;

// a bound key toggling its module in a world: CommandGuiTest
public class MinecraftStartTest {

	@Test
	public void startShowsTheTitleScreenWithTheAddOnsModulesRegistered() throws Exception {
		Minecraft minecraft = TestGame.start();
		assertTrue(minecraft.currentScreen instanceof TitleScreen);
		assertTrue(GameContext.getModuleRegistry().getModules().contains(ModuleRegistry.killAura));
	}
}
