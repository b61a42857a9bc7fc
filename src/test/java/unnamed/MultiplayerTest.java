/*
 * Opens a single-player world to the LAN and joins it from the same window as a second player over
 * TCP. It checks that the guest has its own player on the server, that blocks match between the
 * server and the guest's world, that the host's player is visible, and that a guest move reaches
 * the server. The host's session is restored before the world is left, whether or not the test
 * passes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import org.junit.Test;

public class MultiplayerTest {

	// a world opened to the LAN is joined by a typed address over TCP on this machine: the join, its chunks, the host's player, and the guest's moves back on the server
	@Test
	public void aWorldOpenedToTheLanIsJoinedByAddress() throws Exception {
		Minecraft mc = TestGame.enterNewWorld("LAN Test", "42");
		LocalServer server = mc.getWorldProvider();
		ServerInfo host = mc.session;
		try {
			// shareToLAN returns the port as a string, which goes into the typed address.
			String port = server.shareToLAN(GameMode.SURVIVAL, false);
			int hostId = server.getConfigurationManager().getPlayerForUsername("Tester").entityId;
			// the window steps out of the host's client world (its server goes on) and joins as a second player
			mc.world = null;
			mc.player = null;
			mc.session = new ServerInfo("Guest", "");
			MultiplayerScreen screen = new MultiplayerScreen(new TitleScreen());
			mc.displayGuiScreen(screen);
			screen.joinServer(new GuiScreen2("LAN", "localhost:" + port));
			TestGame.waitForWorld(mc);

			assertTrue(mc.getNetHandler().getNetworkManager() instanceof TcpNetworkManager);
			ServerPlayer guest = server.getConfigurationManager().getPlayerForUsername("Guest");
			assertEquals(guest.entityId, mc.player.entityId);
			WorldState world = server.worldServers[0];
			int x = MathHelper.floorDouble(mc.player.posX);
			int z = MathHelper.floorDouble(mc.player.posZ);
			// Height minus one gives the top block of the column two blocks east, which must be
			// solid and the same on both sides.
			int y = world.getBlockIdAt(x + 2, z) - 1;
			assertTrue(world.getBlockId(x + 2, y, z) != 0);
			assertEquals(world.getBlockId(x + 2, y, z), mc.world.getBlockId(x + 2, y, z));
			TestGame.waitFor(() -> { mc.runTick(); return mc.world.getEntityByID(hostId) != null; });
			assertNotNull(mc.world.getEntityByID(hostId));

			// A one-block step on the client must show up on the server's guest within 0.01 once
			// the movement is sent.
			mc.player.setPosition(mc.player.posX + 1.0D, mc.player.posY, mc.player.posZ);
			TestGame.waitFor(() -> { mc.runTick(); return Math.abs(guest.posX - mc.player.posX) < 0.01D; });
			assertEquals(mc.player.posX, guest.posX, 0.01D);
		} finally {
			mc.session = host;
			TestGame.leaveWorld(mc);
		}
	}
}
