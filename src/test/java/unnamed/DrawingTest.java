/*
 * Enters one world for the class in BeforeClass and, in AfterClass, leaves it only if entering
 * succeeded. The test spawns an EntitySlime on the server and runs frames until the client has it.
 * It then clears one spike's angle, draws a frame, and checks that the renderer set the angle
 * again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import net.minecraft.client.Minecraft;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DrawingTest {
	private static Minecraft mc;

	@BeforeClass
	public static void enterWorld() throws Exception {
		mc = TestGame.enterNewWorld("Drawing Test", "79");
	}

	@AfterClass
	public static void leaveWorld() {
		if (mc != null) {
			TestGame.leaveWorld(mc);
		}
	}

	@Test
	public void theFloatingMobReachesTheClientAndAFrameSwingsItsTentacles() throws Exception {
		int x = MathHelper.floorDouble(mc.player.posX);
		int z = MathHelper.floorDouble(mc.player.posZ);
		WorldState server = mc.getWorldProvider().worldServers[0];
		EntitySlime mob = new EntitySlime(server);
		// The mob is placed 6.5 blocks along +z from the player, two above the column height that
		// getBlockIdAt returns.
		mob.setLocationAndAngles(x + 0.5D, server.getBlockIdAt(x, z + 6) + 2, z + 6.5D, 0.0F, 0.0F);
		server.spawnEntity(mob);
		TestGame.waitFor(() -> { mc.runFrame(); return mc.world.getEntityByID(mob.entityId) != null; });
		// The previous and current angles are both set, so interpolation during the frame cannot
		// turn the view.
		mc.player.rotationYaw = mc.player.prevRotationYaw = 0.0F;
		mc.player.rotationPitch = mc.player.prevRotationPitch = 0.0F;
		Entity seen = mc.world.getEntityByID(mob.entityId);
		SpikeModel model = (SpikeModel)((LivingEntityRenderer)RenderManager.instance.getRenderer(seen)).mainModel;
		// Zeroing first means only a value set by the next frame can pass, since 0.4 ± 0.2 leaves
		// out 0.
		model.spikes[0].rotateAngleX = 0.0F;
		mc.runFrame();
		// each tentacle swings 0.2 either side of 0.4 as the mob ages
		assertEquals(0.4F, model.spikes[0].rotateAngleX, 0.2F);
	}
}
