package org.dalmerix.doritos.hud.render;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import unnamed.DamageSource;
import unnamed.ServerPlayer;
import unnamed.TestGame;

public class HudRendererTest {
	// the colour drawn at a point of the GUI (drawn at twice its size) in a frame not yet shown
	private static int pixel(Minecraft mc, int x, int y) {
		mc.gameRenderer.renderGameFrame(0.0F);
		ByteBuffer rgb = BufferUtils.createByteBuffer(16);
		GL11.glReadPixels(x * 2, mc.displayHeight - 1 - y * 2, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
		return (rgb.get(0) & 255) << 16 | (rgb.get(1) & 255) << 8 | rgb.get(2) & 255;
	}

	@Test
	public void theHealthBarOverTheGameShowsThePlayersHealth() throws Exception {
		Minecraft mc = TestGame.enterNewWorld("Bars", "3");
		try {
			assertTrue(mc.player.getHealth() == 20);
			assertTrue(pixel(mc, 60, 204) == 0xD81717);
			ServerPlayer player = mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester");
			player.attackEntityFrom(DamageSource.generic, 10);
			// the bar runs 4 pixels a health point from -8: below 17 points it ends before 60, from 8 on it passes 20
			TestGame.waitFor(() -> { mc.runTick(); return mc.player.getHealth() <= 12; });
			assertNotEquals(0xD81717, pixel(mc, 60, 204));
			assertTrue(pixel(mc, 20, 204) == 0xD81717);
		} finally {
			TestGame.leaveWorld(mc);
		}
	}
}
