/*
 * The tests share one world, entered once by enterWorld, and the mc, server, serverPlayer, x0, y0
 * and z0 they inherit; each test places its blocks at its own offsets from x0, y0 and z0. A test
 * acts through mc.playerController or, for direct edits, on the server inside whilePaused, then
 * waits with TestGame.waitFor, most often running client ticks inside the wait, until the server
 * or the client shows the result it asserts. dig breaks a block by repeated digging calls and
 * countDropped sums the item entities of one id near a block. Tests that change shared state, such
 * as the game mode or an open container, put it back before they end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

// The blocks, items, crafting grids and containers at work in one world, driven through the client's controller as the game drives it.
public class WorldJobsTest extends WorldOnAFloor {
	@BeforeClass
	public static void enterWorld() throws Exception {
		enter("World Jobs", -8, 2, 16, 4);
	}

	private static void dig(int x, int y, int z) throws Exception {
		// Digging is repeated every 50 ms, at most 200 times (about ten seconds), until the server
		// reports air; dig does not fail by itself, so callers assert the block is gone.
		for (int i = 0; i < 200 && server.getBlockId(x, y, z) != 0; ++i) {
			mc.playerController.onPlayerDigging(x, y, z, 1);
			Thread.sleep(50);
		}
	}

	private static int countDropped(int itemId, int x, int y, int z) {
		int count = 0;
		// The box runs from two below to three above the block on each axis, five blocks across
		// with the block in the middle; the counts of matching stacks are summed and other stacks
		// add 0, so stacks of 1 and 2 dirt give 3.
		for (Object entity : server.getEntitiesOfType(EntityItem.class, AxisAlignedBB.obtainPooled().create(x - 2, y - 2, z - 2, x + 3, y + 3, z + 3))) {
			ItemStack stack = ((EntityItem)entity).getEntityItem();
			count += stack.itemId == itemId ? stack.count : 0;
		}
		return count;
	}

	@Test
	public void aPlacedBlockIsDugIntoItsDropAndADroppedItemIsPickedUpAgain() throws Exception {
		int x = x0;
		hold(new ItemStack(Block.DirtBlock, 5));
		useOn(x, y0, z0);
		// The dirt is expected one block above the one it was used on, and one of the five is used
		// up.
		assertEquals(Block.DirtBlock.id, server.getBlockId(x, y0 + 1, z0));
		assertEquals(4, serverPlayer.inventory.mainInventory[0].count);
		dig(x, y0 + 1, z0);
		assertEquals(0, server.getBlockId(x, y0 + 1, z0));
		// The drop appears as an entity after the block goes, so the wait is for exactly one dirt
		// item near it.
		TestGame.waitFor(() -> countDropped(Block.DirtBlock.id, x, y0 + 1, z0) == 1);
		assertEquals(1, countDropped(Block.DirtBlock.id, x, y0 + 1, z0));

		// A pitch of 90 looks straight down; the count first falls to 3 as the item leaves the
		// hand and returns to 4 once it is picked up again.
		mc.player.rotationPitch = 90.0F;
		ticks(2);
		mc.player.dropCurrentItem(false);
		TestGame.waitFor(() -> { mc.runTick(); return mc.player.inventory.mainInventory[0].count == 3; });
		assertEquals(3, serverPlayer.inventory.mainInventory[0].count);
		TestGame.waitFor(() -> { mc.runTick(); return mc.player.inventory.mainInventory[0].count == 4; });
		assertEquals(4, serverPlayer.inventory.mainInventory[0].count);
	}

	// a torch lights the air beside it; a block laid there then holds no light
	@Test
	public void aBlockLaidBesideATorchLetsNoLightIn() throws Exception {
		int x = x0 + 11;
		whilePaused(() -> server.setBlock(x, y0 + 1, z0 + 2, Block.TorchBlock.id, 5));
		// The air one block east of the torch holds block light 13.
		assertEquals(13, server.getLightForLocal(LightType.BLOCK, x + 1, y0 + 1, z0 + 2));
		whilePaused(() -> server.setBlock(x + 1, y0 + 1, z0 + 2, Block.StoneBlock.id, 0));
		// With stone filling that cell, the block light stored for it is 0.
		assertEquals(0, server.getLightForLocal(LightType.BLOCK, x + 1, y0 + 1, z0 + 2));
	}

	// lever -> wire -> repeater -> wire -> piston, which pushes the block in front of it
	@Test
	public void aLeverPowersWireThroughARepeaterToAPistonThatPushes() throws Exception {
		int x = x0 + 2;
		int z = z0;
		// The yaw is set, and two ticks run, before each group of placements; in the end the
		// piston pushes toward z - 1, where the cobblestone lies.
		mc.player.rotationYaw = -90.0F;
		ticks(2);
		hold(new ItemStack(Item.redstone, 2));
		useOn(x + 1, y0, z);
		useOn(x + 3, y0, z);
		hold(new ItemStack(Item.redstoneRepeater, 1));
		useOn(x + 2, y0, z);
		mc.player.rotationYaw = 0.0F;
		ticks(2);
		hold(new ItemStack(Block.PistonBlock, 1));
		useOn(x + 4, y0, z);
		hold(new ItemStack(Block.CobblestoneBlock, 1));
		useOn(x + 4, y0, z - 1);
		hold(new ItemStack(Block.LeverBlock, 1));
		useOn(x, y0, z);
		// Before the lever is thrown, the wire past the repeater holds power 0 in its metadata.
		assertEquals(0, server.getBlockMetadata(x + 3, y0 + 1, z));

		useWithEmptyHand(x, y0 + 1, z);
		// The cobblestone reaching z - 2 is the last link of the chain, so the wait is on it.
		TestGame.waitFor(() -> { mc.runTick(); return server.getBlockId(x + 4, y0 + 1, z - 2) == Block.CobblestoneBlock.id; });
		// The wire's metadata reads 15 on both sides of the repeater, which has turned into its on
		// block id.
		assertEquals(15, server.getBlockMetadata(x + 1, y0 + 1, z));
		assertEquals(Block.RepeaterOnBlock.id, server.getBlockId(x + 2, y0 + 1, z));
		assertEquals(15, server.getBlockMetadata(x + 3, y0 + 1, z));
		assertEquals(Block.PistonHeadBlock.id, server.getBlockId(x + 4, y0 + 1, z - 1));
		assertEquals(Block.CobblestoneBlock.id, server.getBlockId(x + 4, y0 + 1, z - 2));
	}

	@Test
	public void boneMealRipensWheatWhichDropsWheat() throws Exception {
		int x = x0 + 8;
		whilePaused(() -> server.setBlock(x, y0, z0 + 2, Block.FarmlandBlock.id, 0));
		hold(new ItemStack(Item.seeds, 1));
		useOn(x, y0, z0 + 2);
		assertEquals(Block.WheatBlock.id, server.getBlockId(x, y0 + 1, z0 + 2));
		hold(new ItemStack(Item.dyePowder, 1, 15));
		// The bone meal is aimed at the centre of the wheat block, x + 0.5, y0 + 1.5, z0 + 2.5.
		mc.playerController.useItemOn(mc.player, mc.world, mc.player.inventory.getCurrentItem(), x, y0 + 1, z0 + 2, 1, PathPoint.create(x + 0.5D, y0 + 1.5D, z0 + 2.5D));
		// Metadata 7 is the ripe stage the test waits for.
		TestGame.waitFor(() -> { mc.runTick(); return server.getBlockMetadata(x, y0 + 1, z0 + 2) == 7; });
		assertEquals(7, server.getBlockMetadata(x, y0 + 1, z0 + 2));
		dig(x, y0 + 1, z0 + 2);
		TestGame.waitFor(() -> countDropped(Item.wheat.itemId, x, y0 + 1, z0 + 2) == 1);
		assertEquals(1, countDropped(Item.wheat.itemId, x, y0 + 1, z0 + 2));
	}

	// far enough from the player not to hurt it
	@Test
	public void anExplosionClearsTheBlocksAroundIt() throws Exception {
		// Twenty-four blocks from x0 and three above the floor, two dirt blocks side by side are
		// placed and blown up with power 3.
		int x = x0 - 24;
		int y = y0 + 3;
		whilePaused(() -> {
			server.setBlock(x, y, z0, Block.DirtBlock.id, 0);
			server.setBlock(x + 1, y, z0, Block.DirtBlock.id, 0);
			server.createExplosion(null, x + 0.5D, y + 0.5D, z0 + 0.5D, 3.0F, true);
		});
		assertEquals(0, server.getBlockId(x, y, z0));
		assertEquals(0, server.getBlockId(x + 1, y, z0));
		// The server is already cleared when the paused section ends; the client only matches
		// after ticks.
		TestGame.waitFor(() -> { mc.runTick(); return mc.world.getBlockId(x + 1, y, z0) == 0; });
		assertEquals(0, mc.world.getBlockId(x + 1, y, z0));

		// one that causes fire, over a stone floor: fire, and nothing else, is set in the air on the floor
		int[] set = new int[256];
		whilePaused(() -> {
			for (int dx = -3; dx <= 3; ++dx) {
				for (int dz = -3; dz <= 3; ++dz) {
					// A 7 by 7 stone floor, 49 cells, with air cleared above it, is laid at y0 +
					// 20, sixteen blocks further along z.
					server.setBlock(x + dx, y0 + 20, z0 + 16 + dz, Block.StoneBlock.id, 0);
					server.setBlock(x + dx, y0 + 21, z0 + 16 + dz, 0, 0);
				}
			}
			// The explosion is centred in the air layer, half a block above the floor.
			server.createExplosion(null, x + 0.5D, y0 + 21.5D, z0 + 16.5D, 2.0F, true, true);
			for (int dx = -3; dx <= 3; ++dx) {
				for (int dz = -3; dz <= 3; ++dz) {
					++set[server.getBlockId(x + dx, y0 + 21, z0 + 16 + dz)];
				}
			}
		});
		assertEquals(0, set[Block.TntBlock.id]);
		assertTrue(set[Block.FireBlock.id] > 0);
	}

	// a crafting table opened by using it: the iron block in the grid gives nine ingots, taken by a shift-click on the server too
	@Test
	public void aCraftingTableCraftsThroughWindowClicks() throws Exception {
		int x = x0 + 9;
		hold(new ItemStack(Block.CraftingTableBlock, 1));
		useOn(x, y0, z0 - 2);
		// The two iron blocks are put straight into the server inventory; the wait is for the
		// client's copy.
		serverPlayer.inventory.mainInventory[1] = new ItemStack(Block.IronBlock, 2);
		TestGame.waitFor(() -> { mc.runTick(); return mc.player.inventory.mainInventory[1] != null; });
		// A null item is a use with an empty hand, aimed at the table's top.
		mc.playerController.useItemOn(mc.player, mc.world, null, x, y0 + 1, z0 - 2, 1, PathPoint.create(x + 0.5D, y0 + 2.0D, z0 - 1.5D));
		// The client screen and the server container open separately, so the wait is for both.
		TestGame.waitFor(() -> { mc.runTick(); return mc.currentScreen instanceof BlockEditScreen && serverPlayer.moveController instanceof WorkbenchContainer; });
		SlotContainer container = mc.player.moveController;
		// dragMode must match between client and server; it is passed first in every
		// sendPlaceBlock below.
		assertEquals(serverPlayer.moveController.dragMode, container.dragMode);
		// With the hotbar as the container's last nine slots, size - 8 is hotbar slot 1, where the
		// iron blocks are.
		int hotbar1 = container.slots.size() - 8;
		// Both blocks are picked up, one is laid in grid slot 5 with button 1 and the other put
		// back, so the result slot shows 9 ingots from one block.
		mc.playerController.sendPlaceBlock(container.dragMode, hotbar1, 0, 0, mc.player);
		mc.playerController.sendPlaceBlock(container.dragMode, 5, 1, 0, mc.player);
		mc.playerController.sendPlaceBlock(container.dragMode, hotbar1, 0, 0, mc.player);
		ticks(5);
		assertEquals(9, ((Slot)serverPlayer.moveController.slots.get(0)).getStack().count);
		// Mode 1 is the shift-click; after it grid slot 5 is empty and the inventory holds 9
		// ingots, so exactly one craft was taken.
		mc.playerController.sendPlaceBlock(container.dragMode, 0, 0, 1, mc.player);
		TestGame.waitFor(() -> { mc.runTick(); return ((Slot)serverPlayer.moveController.slots.get(0)).getStack() == null; });
		assertNull(((Slot)serverPlayer.moveController.slots.get(5)).getStack());
		int ingots = 0;
		for (ItemStack stack : serverPlayer.inventory.mainInventory) {
			ingots += stack != null && stack.itemId == Item.ingotIron.itemId ? stack.count : 0;
		}
		assertEquals(9, ingots);
		// Closing the window locally has to reach the server, which returns to its default
		// container.
		mc.player.resetMoveController();
		TestGame.waitFor(() -> { mc.runTick(); return serverPlayer.moveController == serverPlayer.defaultMoveController; });
		assertNull(mc.currentScreen);
	}

	// the rules a grid is matched by: a shaped recipe anywhere in the grid, nothing with a stray item, shapeless in any order
	@Test
	public void recipesMatchTheirShapeAnywhereAndNothingElse() throws Exception {
		// The grid is built directly, not opened from a block, so it needs no open window.
		WorkbenchContainer grid = new WorkbenchContainer(mc.player.inventory, mc.world, 0, 0, 0);
		// A gold block alone in slot 9 gives 9 ingots; a stick in slot 1 then leaves no match.
		grid.putStackInSlot(9, new ItemStack(Block.GoldBlock));
		assertStack(Item.ingotGold.itemId, 9, 0, grid.getSlot(0).getStack());
		grid.putStackInSlot(1, new ItemStack(Item.stick));
		assertNull(grid.getSlot(0).getStack());
		grid.putStackInSlot(9, null);
		grid.putStackInSlot(1, null);
		// Dyes of damage 15 and 1 give 2 of damage 9; changing one to damage 14 gives nothing.
		grid.putStackInSlot(4, new ItemStack(Item.dyePowder, 1, 15));
		grid.putStackInSlot(8, new ItemStack(Item.dyePowder, 1, 1));
		assertStack(Item.dyePowder.itemId, 2, 9, grid.getSlot(0).getStack());
		grid.putStackInSlot(4, new ItemStack(Item.dyePowder, 1, 14));
		assertNull(grid.getSlot(0).getStack());
	}

	private static void assertStack(int itemId, int count, int damage, ItemStack stack) {
		// Id, count and damage are compared as one string, so a failure shows all three, and a
		// null stack compares as null.
		assertEquals(itemId + "x" + count + "/" + damage, stack == null ? null : stack.itemId + "x" + stack.count + "/" + stack.getRawDamage());
	}

	@Test
	public void aChestOpenedByUsingItTakesAShiftClickedStackOnTheServer() throws Exception {
		int x = x0 + 10;
		hold(new ItemStack(Block.ChestBlock, 1));
		useOn(x, y0, z0 - 2);
		serverPlayer.inventory.mainInventory[2] = new ItemStack(Item.stick, 7);
		TestGame.waitFor(() -> { mc.runTick(); return mc.player.inventory.mainInventory[2] != null; });
		mc.playerController.useItemOn(mc.player, mc.world, null, x, y0 + 1, z0 - 2, 1, PathPoint.create(x + 0.5D, y0 + 2.0D, z0 - 1.5D));
		TestGame.waitFor(() -> { mc.runTick(); return mc.currentScreen instanceof InventoryScreen && serverPlayer.moveController instanceof ContainerChest; });
		SlotContainer container = mc.player.moveController;
		// With the hotbar as the last nine slots, size - 7 is hotbar slot 2, holding the sticks;
		// mode 1 shift-clicks them into the chest.
		mc.playerController.sendPlaceBlock(container.dragMode, container.slots.size() - 7, 0, 1, mc.player);
		Inventory chest = (Inventory)server.getBlockEntity(x, y0 + 1, z0 - 2);
		TestGame.waitFor(() -> { mc.runTick(); return chest.getStackInSlot(0) != null; });
		assertEquals(7, chest.getStackInSlot(0).count);
		assertNull(serverPlayer.inventory.mainInventory[2]);
		// The client's chest slot shows the 7 sticks too, sent back by the server.
		assertEquals(7, ((Slot)container.slots.get(0)).getStack().count);
		mc.player.resetMoveController();
		TestGame.waitFor(() -> { mc.runTick(); return serverPlayer.moveController == serverPlayer.defaultMoveController; });
	}

	@Test
	public void theCreativeInventoryListsTheItemsOfItsTab() throws Exception {
		// Only the client's controller goes creative; the finally block clears slot 9, closes the
		// screen and returns to survival for the tests after it.
		mc.playerController.setGameMode(GameMode.CREATIVE);
		try {
			mc.displayGuiScreen(new CreativeInventoryGui(mc.player));
			CreativeInventoryGui gui = (CreativeInventoryGui)mc.currentScreen;
			java.util.List items = ((CreativeContainer)gui.container).items;
			assertTrue(!items.isEmpty());
			for (Object stack : items) {
				assertEquals(CreativeTab.tabs[gui.getSelectedTab()], ((ItemStack)stack).getItem().getCreativeTab());
			}
			// on its inventory tab the screen shows what the server puts in the player's inventory
			java.lang.reflect.Method select = CreativeInventoryGui.class.getDeclaredMethod("selectTab", CreativeTab.class);
			select.setAccessible(true);
			select.invoke(gui, CreativeTab.inventoryTab);
			serverPlayer.inventory.mainInventory[9] = new ItemStack(Item.stick);
			TestGame.waitFor(() -> { mc.runTick(); return mc.player.inventory.mainInventory[9] != null; });
			assertEquals(Item.stick.itemId, mc.player.inventory.mainInventory[9].itemId);
		} finally {
			serverPlayer.inventory.mainInventory[9] = null;
			mc.displayGuiScreen(null);
			mc.playerController.setGameMode(GameMode.SURVIVAL);
		}
	}

	@Test
	public void aSwordWearsWhenItHits() throws Exception {
		Pig pig = spawnPig(x0 + 12.5D, y0 + 1.0D, z0 + 0.5D);
		hold(new ItemStack(Item.swordWood));
		// the pig wanders, so the hit is made again every ten ticks until one lands
		int[] tick = {0};
		TestGame.waitFor(() -> {
			mc.runTick();
			Entity clientPig = mc.world.getEntityByID(pig.entityId);
			// tick[0] counts only ticks on which the client knows the pig, so attacks fall on the
			// 0th, 10th, 20th of them; an array lets the lambda change it.
			if (clientPig != null && tick[0]++ % 10 == 0) {
				mc.playerController.attackTargetEntity(mc.player, clientPig);
			}
			return serverPlayer.inventory.mainInventory[0].getRawDamage() == 1;
		});
		assertEquals(1, serverPlayer.inventory.mainInventory[0].getRawDamage());
		// One landed hit wears the sword by 1 and lowers the pig's health.
		assertTrue(pig.getHealth() < pig.getMaxHealth());
	}

	// the hoe and the flint and steel are tree items no field names, so they are taken from the item table by the ids it gives them
	@Test
	public void aHoeTillsDirtAndFlintAndSteelSetsFireBothWearing() throws Exception {
		int x = x0 + 14;
		whilePaused(() -> server.setBlock(x, y0, z0, Block.DirtBlock.id, 0));
		hold(new ItemStack(Item.itemsList[256 + 95]));
		useOn(x, y0, z0);
		TestGame.waitFor(() -> server.getBlockId(x, y0, z0) == Block.FarmlandBlock.id);
		assertEquals(1, serverPlayer.inventory.mainInventory[0].getRawDamage());
		hold(new ItemStack(Item.itemsList[256 + 90]));
		// The flint and steel is used on the floor, and fire is expected in the air above it.
		useOn(x, y0, z0 - 2);
		TestGame.waitFor(() -> server.getBlockId(x, y0 + 1, z0 - 2) == Block.FireBlock.id);
		assertEquals(1, serverPlayer.inventory.mainInventory[0].getRawDamage());
	}

	@Test
	public void aStandingSignDropsItselfWhenTheBlockUnderItGoes() throws Exception {
		int x = x0 + 15;
		whilePaused(() -> {
			server.setBlock(x, y0 + 1, z0 + 2, Block.DirtBlock.id, 0);
			server.setBlock(x, y0 + 2, z0 + 2, Block.SignBlock.id, 0);
			// Removing the dirt with a notifying call is what the sign above must react to; by the
			// end of the paused section the sign is gone and one sign item lies beside it.
			server.setBlockIdAndNotify(x, y0 + 1, z0 + 2, 0);
		});
		assertEquals(0, server.getBlockId(x, y0 + 2, z0 + 2));
		assertEquals(1, countDropped(Item.sign.itemId, x, y0 + 2, z0 + 2));
	}
}
