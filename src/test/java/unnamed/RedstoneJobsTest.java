/*
 * Exercises three redstone mechanisms in a world entered once for the class, each in its own x
 * column: a wooden plate pressed by a dropped item, a tripwire tripped by a pig, and a repeater
 * locked from the side. Pieces are placed with the inherited hold and useOn, or written straight
 * to the server inside whilePaused. Each test then polls with TestGame.waitFor, running a client
 * tick per poll, until a lamp or repeater changes. The asserts come after each wait because
 * waitFor only times out and does not fail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

// Plates, tripwire and repeaters at work in one world, driven through the client's controller as the game drives it.
public class RedstoneJobsTest extends WorldOnAFloor {
	@BeforeClass
	public static void enterWorld() throws Exception {
		enter("Redstone Jobs", -8, 2, 16, 4);
	}

	// an item dropped on a wooden plate presses it and lights the lamp beside it; the plate lets go once the item is gone
	@Test
	public void anItemOnAWoodenPlatePressesItAndLightsALamp() throws Exception {
		int x = x0;
		hold(new ItemStack(Block.WoodenPressurePlateBlock, 1));
		useOn(x, y0, z0);
		// A one-element array lets the lambda below hand the spawned item out for the later
		// setDead call.
		EntityItem[] item = new EntityItem[1];
		whilePaused(() -> {
			server.setBlock(x + 1, y0 + 1, z0, Block.RedstoneLampBlock.id, 0);
			item[0] = new EntityItem(server, x + 0.5D, y0 + 1.5D, z0 + 0.5D, new ItemStack(Item.stick));
			// Horizontal motion is zeroed so the item drops straight onto the plate at x instead
			// of drifting off it.
			item[0].motionX = 0.0D;
			item[0].motionZ = 0.0D;
			server.spawnEntity(item[0]);
		});
		TestGame.waitFor(() -> { mc.runTick(); return server.getBlockId(x + 1, y0 + 1, z0) == Block.LitRedstoneLampBlock.id; });
		// Metadata 1 is read as pressed; after the item is gone, 0 is read as released.
		assertEquals(1, server.getBlockMetadata(x, y0 + 1, z0));
		assertEquals(Block.LitRedstoneLampBlock.id, server.getBlockId(x + 1, y0 + 1, z0));
		whilePaused(() -> item[0].setDead());
		TestGame.waitFor(() -> { mc.runTick(); return server.getBlockId(x + 1, y0 + 1, z0) == Block.RedstoneLampBlock.id; });
		assertEquals(0, server.getBlockMetadata(x, y0 + 1, z0));
		assertEquals(Block.RedstoneLampBlock.id, server.getBlockId(x + 1, y0 + 1, z0));
	}

	// string places the tripwire, which a pig walking in trips; the hook facing the wire lights the lamp beside it
	@Test
	public void stringPlacesATripwireThatAPigTripsAndItsHookPowers() throws Exception {
		int x = x0 + 4;
		whilePaused(() -> {
			// The hook at z0 + 1 (metadata 2) sits next to where the wire will go at z0. The lamp
			// stands beside the hook at x + 1, not beside the wire.
			server.setBlock(x, y0 + 1, z0 + 1, Block.TripwireHookBlock.id, 2);
			server.setBlock(x + 1, y0 + 1, z0 + 1, Block.RedstoneLampBlock.id, 0);
		});
		hold(new ItemStack(Item.string, 1));
		useOn(x, y0, z0);
		assertEquals(Block.TripwireBlock.id, server.getBlockId(x, y0 + 1, z0));
		spawnPig(x + 0.5D, y0 + 1.0D, z0 + 0.5D);
		TestGame.waitFor(() -> { mc.runTick(); return server.getBlockId(x + 1, y0 + 1, z0 + 1) == Block.LitRedstoneLampBlock.id; });
		// Only bit 0 of the wire's metadata is checked, and the test reads it as tripped.
		assertEquals(1, server.getBlockMetadata(x, y0 + 1, z0) & 1);
		assertEquals(Block.LitRedstoneLampBlock.id, server.getBlockId(x + 1, y0 + 1, z0 + 1));
	}

	// a repeater powered into its side by another repeater is locked: it passes no new input until the side one goes off
	@Test
	public void aRepeaterPoweredFromTheSideIsLocked() throws Exception {
		int x = x0 + 8;
		int z = z0;
		// Yaw -90 orients the first repeater along x. Yaw 0 then orients the second along z, so it
		// points at the first one's side.
		mc.player.rotationYaw = -90.0F;
		ticks(2);
		hold(new ItemStack(Item.redstoneRepeater, 2));
		useOn(x + 1, y0, z);
		mc.player.rotationYaw = 0.0F;
		ticks(2);
		useOn(x + 1, y0, z - 1);
		whilePaused(() -> server.setBlockAndNotify(x + 1, y0 + 1, z - 2, Block.RedstoneTorchOnBlock.id, 5));
		TestGame.waitFor(() -> { mc.runTick(); return server.getBlockId(x + 1, y0 + 1, z - 1) == Block.RepeaterOnBlock.id; });
		// The torch at x now feeds the first repeater's input. While the side repeater is on, the
		// first must stay off for the ten ticks that follow.
		whilePaused(() -> server.setBlockAndNotify(x, y0 + 1, z, Block.RedstoneTorchOnBlock.id, 5));
		ticks(10);
		assertEquals(Block.RepeaterOffBlock.id, server.getBlockId(x + 1, y0 + 1, z));
		// Removing the side torch turns the side repeater off, which unlocks the first so the
		// waiting input reaches it.
		whilePaused(() -> server.setBlockIdAndNotify(x + 1, y0 + 1, z - 2, 0));
		TestGame.waitFor(() -> { mc.runTick(); return server.getBlockId(x + 1, y0 + 1, z) == Block.RepeaterOnBlock.id; });
		assertEquals(Block.RepeaterOnBlock.id, server.getBlockId(x + 1, y0 + 1, z));
	}
}
