/*
 * Places a sign through the client, writes its first line, and checks that the line reaches the
 * server's tile entity and survives leaving and reopening the world. The first half reads the
 * server world. The second half reads only the client world after the save is loaded again. Each
 * half leaves the world in a finally, so a failure does not strand the shared game inside it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import org.junit.Test;

public class SignSavingTest {

	/**
	 * Returns the block entity unchecked; callers test instanceof before they cast.
	 */
	private static TileEntity signAt(World world, int x, int y, int z) {
		return world.getBlockEntity(x, y, z);
	}

	// a placed sign opens the editor; what is typed there reaches the server's sign, is saved with the chunk and shows again when the world is reopened
	@Test
	public void aSignsTextReachesTheServerAndComesBackWithTheWorld() throws Exception {
		Minecraft mc = TestGame.enterNewWorld("Sign Test", "5");
		int x = MathHelper.floorDouble(mc.player.posX) + 2;
		int z = MathHelper.floorDouble(mc.player.posZ);
		int y;
		try {
			WorldState server = mc.getWorldProvider().worldServers[0];
			ServerPlayer serverPlayer = mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester");
			// The result is used as the height the sign stands at: the click below is on the top
			// face of y - 1.
			y = server.getBlockIdAt(x, z);
			// The stack is set in the server's inventory. The wait lets it reach the client, whose
			// copy the click uses.
			serverPlayer.inventory.mainInventory[0] = new ItemStack(Item.sign, 1);
			mc.player.inventory.currentItem = 0;
			TestGame.waitFor(() -> { mc.runTick(); return mc.player.inventory.mainInventory[0] != null; });
			mc.playerController.useItemOn(mc.player, mc.world, mc.player.inventory.getCurrentItem(), x, y - 1, z, 1, PathPoint.create(x + 0.5D, y, z + 0.5D));
			assertTrue(mc.currentScreen instanceof NameEditScreen);
			NameEditScreen editor = (NameEditScreen)mc.currentScreen;
			// the characters the editor lets through come from a hidden resource, so the text is put on the sign it edits
			((TileEntitySign)signAt(mc.world, x, y, z)).signText[0] = "Hi there";
			// Pressing button 0 ends editing and sends the sign's text to the server.
			editor.onButtonClicked((MenuButton)editor.buttons.get(0));
			final int top = y;
			TestGame.waitFor(() -> { mc.runTick(); return signAt(server, x, top, z) instanceof TileEntitySign && "Hi there".equals(((TileEntitySign)signAt(server, x, top, z)).signText[0]); });
			assertEquals("Hi there", ((TileEntitySign)signAt(server, x, y, z)).signText[0]);
		} finally {
			TestGame.leaveWorld(mc);
		}

		SinglePlayerScreen selection = new SinglePlayerScreen(mc.currentScreen);
		mc.displayGuiScreen(selection);
		// The save is found by its folder name in the list and played again by that index.
		selection.playWorld(mc.getSaveFormat().listResources().indexOf("Sign Test"));
		TestGame.waitForWorld(mc);
		try {
			final int top = y;
			TestGame.waitFor(() -> { mc.runTick(); return signAt(mc.world, x, top, z) instanceof TileEntitySign && "Hi there".equals(((TileEntitySign)signAt(mc.world, x, top, z)).signText[0]); });
			assertEquals(Block.SignBlock.id, mc.world.getBlockId(x, y, z));
			assertEquals("Hi there", ((TileEntitySign)signAt(mc.world, x, y, z)).signText[0]);
		} finally {
			TestGame.leaveWorld(mc);
		}
	}
}
