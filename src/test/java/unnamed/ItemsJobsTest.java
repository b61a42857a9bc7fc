package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

// The tree's items used as the player uses them, through the client's controller.
public class ItemsJobsTest extends WorldOnAFloor {
	@BeforeClass
	public static void enterWorld() throws Exception {
		enter("Items Jobs", 0, 0, 0, 0);
	}

	private static void use() {
		mc.playerController.interactWithItem(mc.player, mc.world, mc.player.inventory.getCurrentItem());
	}

	// how long the bow is drawn sets the view's zoom; released, it shoots an arrow and wears
	@Test
	public void aDrawnBowCountsTheTicksItIsDrawnAndShootsWhenReleased() throws Exception {
		serverPlayer.inventory.mainInventory[1] = new ItemStack(Item.arrow, 5);
		hold(new ItemStack(Item.bow));
		use();
		ticks(25);
		int drawn = mc.player.getItemInUseDuration();
		assertTrue("drawn " + drawn, drawn >= 20 && drawn <= 40);
		mc.playerController.stopUsingItem(mc.player);
		TestGame.waitFor(() -> { mc.runTick(); return serverPlayer.inventory.mainInventory[1].count == 4; });
		assertEquals(4, serverPlayer.inventory.mainInventory[1].count);
		assertEquals(1, serverPlayer.inventory.mainInventory[0].getRawDamage());
	}

	@Test
	public void aFishingRodCastsAHookThatTheNextUseReelsIn() throws Exception {
		hold(new ItemStack(Item.fishingRod));
		use();
		TestGame.waitFor(() -> { mc.runTick(); return serverPlayer.openContainer != null; });
		EntityFishHook hook = serverPlayer.openContainer;
		assertNotNull(hook);
		use();
		TestGame.waitFor(() -> { mc.runTick(); return serverPlayer.openContainer == null; });
		assertNull(serverPlayer.openContainer);
		assertTrue(hook.isDead);
	}

	// the server paints the held map and sends it, changed columns again, until the client's map is the server's
	@Test
	public void aHeldMapIsDrawnOnTheServerAndSentToTheClient() throws Exception {
		hold(new ItemStack(Item.map, 1, 0));
		ticks(5);
		short id = (short)serverPlayer.inventory.mainInventory[0].getRawDamage();
		ItemType drawn = MapItem.getMapData(id, server);
		ItemType shown = MapItem.getMapData(id, mc.world);
		TestGame.waitFor(() -> { mc.runTick(); return java.util.Arrays.equals(drawn.colors, shown.colors) && !java.util.Arrays.equals(drawn.colors, new byte[16384]); });
		assertTrue(!java.util.Arrays.equals(drawn.colors, new byte[16384]));
		assertArrayEquals(drawn.colors, shown.colors);
	}

	// a thrown bottle reaches the players with its velocity, as the tracker's own branch for it says
	@Test
	public void aThrownBottleIsTrackedWithItsVelocity() throws Exception {
		java.lang.reflect.Field trackers = EntityTracker.class.getDeclaredField("entityToTracker");
		trackers.setAccessible(true);
		EntityTrackerEntry[] entry = new EntityTrackerEntry[1];
		whilePaused(() -> {
			ThrownExpBottle bottle = new ThrownExpBottle(server, serverPlayer);
			server.spawnEntity(bottle);
			try {
				entry[0] = (EntityTrackerEntry) ((IntHashMap) trackers.get(server.getEntityTracker())).get(bottle.entityId);
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		assertTrue(entry[0].sendVelocityUpdates);
	}

	// a flat item in hand is drawn with its own tile of the items' atlas
	@Test
	public void aHeldStickIsDrawnWithItsIcon() throws Exception {
		hold(new ItemStack(Item.stick));
		assertEquals(Item.stick.getIconFromDamage(0), mc.player.getItemIcon(mc.player.getHeldItem(), 0));
	}
}
