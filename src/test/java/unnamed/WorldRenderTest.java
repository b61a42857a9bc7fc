/*
 * Two end-to-end checks, each entering its own world and leaving it in finally, so the server
 * still shuts down when an assertion fails. The first waits for the chunk section under the player
 * to be built, then for a pig spawned on the server to reach the client. The second breaks a block
 * in creative mode and waits for its dust to run out, then raises an effect on the server and
 * waits for dust to appear on the client.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import org.junit.Test;

public class WorldRenderTest {

	@Test
	public void aFrameDrawsThePlayersChunkAndAPigBesideHimThroughTheirRenderers() throws Exception {
		Minecraft mc = TestGame.enterNewWorld("Render Test", "77");
		try {
			int x = MathHelper.floorDouble(mc.player.posX);
			int z = MathHelper.floorDouble(mc.player.posZ);
			int ground = mc.world.getBlockIdAt(x, z) - 1;
			ChunkRenderer section = null;
			for (ChunkRenderer renderer : mc.worldRenderer.renderers) {
				// & ~15 rounds a coordinate down to a multiple of 16, the corner of its section: x
				// = 37 gives 32, and x = -5 gives -16.
				if (renderer.chunkX == (x & ~15) && renderer.chunkY == (ground & ~15) && renderer.chunkZ == (z & ~15)) {
					section = renderer;
				}
			}
			ChunkRenderer built = section;
			TestGame.waitFor(() -> { mc.runFrame(); return !built.dirty; });
			assertTrue(built.vertexCount > 0);
			assertTrue(built.getListForPass(0) >= 0);
			// a player walking at the game's speed sees the game's field of view
			assertEquals(1.0F, mc.player.getFOVModifier(), 0.01F);

			WorldState server = mc.getWorldProvider().worldServers[0];
			Pig pig = new Pig(server);
			pig.setLocationAndAngles(x + 0.5D, server.getBlockIdAt(x, z + 3), z + 3.5D, 0.0F, 0.0F);
			server.spawnEntity(pig);
			TestGame.waitFor(() -> { mc.runFrame(); return mc.world.getEntityByID(pig.entityId) != null; });
			// Setting the previous angles as well leaves no older rotation for the frame to blend
			// in between ticks.
			mc.player.rotationYaw = mc.player.prevRotationYaw = 0.0F;
			mc.player.rotationPitch = mc.player.prevRotationPitch = 0.0F;
			QuadrupedModel2 model = (QuadrupedModel2)((LivingEntityRenderer)RenderManager.instance.getRenderer(mc.world.getEntityByID(pig.entityId))).mainModel;
			// The angle is zeroed first so the assertion sees the value that this frame's render
			// set, π/2 about x.
			model.body.rotateAngleX = 0.0F;
			mc.runFrame();
			assertEquals(Math.PI / 2.0D, model.body.rotateAngleX, 1.0E-6D);
		} finally {
			TestGame.leaveWorld(mc);
		}
	}

	@Test
	public void aBrokenBlockBurstsIntoParticlesThatTickAwayAndTheServersBreaksReachTheClient() throws Exception {
		Minecraft mc = TestGame.enterNewWorld("Particle Test", "78");
		try {
			int x = MathHelper.floorDouble(mc.player.posX) + 1;
			int z = MathHelper.floorDouble(mc.player.posZ);
			int y = mc.world.getBlockIdAt(x, z) - 1;
			mc.playerController.setGameMode(GameMode.CREATIVE);
			// Both the client controller and the server player's interaction manager switch to
			// creative, so the two sides agree on the mode.
			mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester").interactionManager.setMode(GameMode.CREATIVE);
			mc.playerController.clickBlock(x, y, z, 1);
			assertEquals(64, mc.effectRenderer.effects.size());
			assertTrue(mc.effectRenderer.effects.get(0) instanceof BlockDustParticle);
			TestGame.waitFor(() -> { mc.runTick(); return mc.effectRenderer.effects.isEmpty(); });
			assertTrue(mc.effectRenderer.effects.isEmpty());

			WorldState server = mc.getWorldProvider().worldServers[0];
			server.playAuxSFXAtEntity(2001, x, y - 1, z, server.getBlockId(x, y - 1, z));
			TestGame.waitFor(() -> { mc.runTick(); return !mc.effectRenderer.effects.isEmpty(); });
			assertTrue(mc.effectRenderer.effects.get(0) instanceof BlockDustParticle);
		} finally {
			TestGame.leaveWorld(mc);
		}
	}
}
