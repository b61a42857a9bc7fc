package org.dalmerix.doritos.Modules.aim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import net.minecraft.client.Minecraft;
import org.dalmerix.doritos.Event.Render.PlayerEvent;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.ModuleManager;
import org.dalmerix.doritos.Modules.ModuleRegistry;
import org.dalmerix.doritos.Modules.gui.MainFrame;
import org.dalmerix.doritos.core.GameContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.*;

// Each module runs in a new world while the game's loop ticks the player: what it does to the player, the world or the server.
public class ModulesInWorldTest {
	private Minecraft mc;
	private WorldState server;

	@Before
	public void enter() throws Exception {
		mc = TestGame.enterNewWorld("Modules", "5");
		server = mc.getWorldProvider().worldServers[0];
	}

	@After
	public void leave() {
		try {
			mc.gameSettings.keyBindJump.pressed = mc.gameSettings.keyBindForward.pressed = false;
			for (ModuleBase module : ModuleManager.modules) {
				if (module.isRunning()) {
					module.toggleHack();
				}
			}
		} finally {
			TestGame.leaveWorld(mc);
		}
	}

	private void ticks(int count) throws Exception {
		for (int i = 0; i < count; i++) {
			mc.runTick();
			Thread.sleep(50);
		}
	}

	private int feetX() {
		return MathHelper.floorDouble(mc.player.posX);
	}

	private int feetY() {
		return MathHelper.floorDouble(mc.player.boundingBox.minY);
	}

	private int feetZ() {
		return MathHelper.floorDouble(mc.player.posZ);
	}

	// the player put on a stone floor high in the sky, with room ahead
	private void onSkyFloor() throws Exception {
		int x = feetX(), z = feetZ();
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 2; dz++) {
				server.setBlockIdAndNotify(x + dx, 119, z + dz, Block.StoneBlock.id);
			}
		}
		TestGame.waitFor(() -> { mc.runTick(); return mc.world.getBlockId(x + 1, 119, z + 2) == Block.StoneBlock.id; });
		mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester").netHandler.setPlayerLocation(x + 0.5D, 120.0D, z + 0.5D, 0.0F, 0.0F);
		TestGame.waitFor(() -> { mc.runTick(); return feetY() == 120 && mc.player.onGround; });
	}

	// a creature of the entity registry put into the server world, tracked to the client
	private LivingCreature spawnPig(double dx, double dy, double dz) throws Exception {
		LivingCreature pig = (LivingCreature) EntityNames.createEntity(65, server);
		pig.setLocationAndAngles(mc.player.posX + dx, mc.player.boundingBox.minY + dy, mc.player.posZ + dz, 0.0F, 0.0F);
		server.spawnEntity(pig);
		TestGame.waitFor(() -> { mc.runTick(); return mc.world.getEntityByID(pig.entityId) != null; });
		return pig;
	}

	@Test
	public void flightToggledFromTheModuleWindowKeepsThePlayerUp() throws Exception {
		MainFrame.createAndShow();
		SwingUtilities.invokeAndWait(() -> {
			for (Object button : MainFrame.instance.moduleButtons) {
				if (((JButton) button).getText().equals(ModuleRegistry.flight.getModuleName())) {
					((JButton) button).doClick();
				}
			}
			MainFrame.instance.dispose();
		});
		assertTrue(ModuleRegistry.flight.isRunning());
		double ground = mc.player.posY;
		mc.gameSettings.keyBindJump.pressed = true;
		ticks(10);
		mc.gameSettings.keyBindJump.pressed = false;
		double up = mc.player.posY;
		assertTrue(up > ground + 1.0D);
		ticks(20);
		assertTrue(mc.player.abilities.isFlying);
		assertTrue(mc.player.posY > up - 0.5D);
	}

	@Test
	public void flightCarriesThePlayerForwardWhileItFlies() throws Exception {
		ModuleRegistry.flight.toggleHack();
		mc.gameSettings.keyBindJump.pressed = true;
		ticks(10);
		mc.gameSettings.keyBindJump.pressed = false;
		mc.player.rotationYaw = 0.0F;
		double z = mc.player.posZ;
		mc.gameSettings.keyBindForward.pressed = true;
		ticks(20);
		assertTrue(mc.player.abilities.isFlying);
		assertTrue(mc.player.posZ > z + 2.0D);
	}

	@Test
	public void flightTurnedOffHighUpLetsThePlayerFallAndTakeDamage() throws Exception {
		TestGame.waitFor(() -> { mc.runTick(); return mc.player.onGround; });
		double ground = mc.player.boundingBox.minY;
		ModuleRegistry.flight.toggleHack();
		mc.gameSettings.keyBindJump.pressed = true;
		TestGame.waitFor(() -> { mc.runTick(); return mc.player.boundingBox.minY > ground + 35.0D; });
		mc.gameSettings.keyBindJump.pressed = false;
		ticks(20);
		assertEquals(0.0F, mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester").fallDistance, 0.0F);
		ModuleRegistry.flight.toggleHack();
		TestGame.waitFor(() -> { mc.runTick(); return mc.player.getHealth() < 20; });
		assertEquals(ground, mc.player.boundingBox.minY, 0.5D);
		assertTrue(mc.player.getHealth() <= 0);
	}

	@Test
	public void verticalFlyLiftsThePlayerWhileJumpIsHeld() throws Exception {
		ModuleRegistry.verticalFly.toggleHack();
		double ground = mc.player.posY;
		mc.gameSettings.keyBindJump.pressed = true;
		ticks(10);
		assertTrue(mc.player.posY > ground + 1.0D);
	}

	@Test
	public void waterBoostLiftsASwimmerFast() throws Exception {
		onSkyFloor();
		for (int y = 0; y < 6; y++) {
			server.setBlockIdAndNotify(feetX(), feetY() + y, feetZ(), Block.StillWaterBlock.id);
		}
		TestGame.waitFor(() -> { mc.runTick(); return mc.player.inWater; });
		ModuleRegistry.waterBoost.toggleHack();
		double start = mc.player.posY;
		mc.gameSettings.keyBindJump.pressed = true;
		ticks(4);
		assertTrue(mc.player.posY > start + 0.8D);
	}

	@Test
	public void autoStepClimbsAWallWalkedInto() throws Exception {
		onSkyFloor();
		mc.player.rotationYaw = 0.0F;
		server.setBlockIdAndNotify(feetX(), feetY(), feetZ() + 1, Block.StoneBlock.id);
		TestGame.waitFor(() -> { mc.runTick(); return mc.world.getBlockId(feetX(), feetY(), feetZ() + 1) == Block.StoneBlock.id; });
		ModuleRegistry.autoStep.toggleHack();
		int start = feetY();
		mc.gameSettings.keyBindForward.pressed = true;
		TestGame.waitFor(() -> { mc.runTick(); return feetY() > start; });
		assertEquals(start + 1, feetY());
	}

	// KeyboardInput and ClientNetHandler ask for the module under a hidden name (""): the first registered, AimAssist
	@Test
	public void theModuleTheGameAsksForSpeedsTheInputAndStopsKnockback() throws Exception {
		GameContext.getModuleSettings().speedMultiplier = 2.0F;
		ModuleRegistry.getAimAssist().toggleHack();
		mc.gameSettings.keyBindForward.pressed = true;
		ticks(1);
		assertEquals(2.0F, mc.player.movementInput.moveForward, 0.0F);
		mc.gameSettings.keyBindForward.pressed = false;
		ticks(5);

		ServerPlayer player = mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester");
		LivingCreature pig = spawnPig(-2.0D, 0.0D, 0.0D);
		double x = mc.player.posX;
		player.attackEntityFrom(DamageSource.causeMobDamage(pig), 1);
		ticks(10);
		assertEquals(x, mc.player.posX, 0.01D);
		ModuleRegistry.getAimAssist().toggleHack();
		player.hurtResistantTime = 0;
		player.attackEntityFrom(DamageSource.causeMobDamage(pig), 1);
		ticks(10);
		assertTrue(mc.player.posX > x + 0.1D);
	}

	@Test
	public void killAuraHitsTheNearestCreatureOnTheServer() throws Exception {
		LivingCreature pig = spawnPig(2.0D, 0.0D, 0.0D);
		int health = pig.getHealth();
		ModuleRegistry.getKillAura().toggleHack();
		TestGame.waitFor(() -> { mc.runTick(); return pig.getHealth() < health; });
		assertTrue(pig.getHealth() < health);
	}

	@Test
	public void aimAssistFacesTheClosestCreatureInRange() throws Exception {
		LivingCreature pig = spawnPig(2.0D, 0.0D, -2.0D);
		mc.player.rotationYaw = 120.0F;
		ModuleRegistry.getAimAssist().toggleHack();
		ticks(1);
		assertFacing(pig);
	}

	@Test
	public void aimAssist2TurnsThePlayerToACreatureInSight() throws Exception {
		LivingCreature pig = spawnPig(3.0D, 2.0D, 3.0D);
		mc.player.rotationYaw = 120.0F;
		ModuleRegistry.aimAssist2.toggleHack();
		ticks(1);
		assertFacing(pig);
	}

	// the player's yaw points at the creature as the client sees it
	private void assertFacing(LivingCreature creature) {
		Entity seen = mc.world.getEntityByID(creature.entityId);
		float toCreature = (float) -Math.toDegrees(Math.atan2(seen.posX - mc.player.posX, seen.posZ - mc.player.posZ));
		assertEquals(toCreature, mc.player.rotationYaw, 8.0F);
	}

	@Test
	public void autoToolPicksTheFastestHotbarItemOnABlockClick() throws Exception {
		mc.player.inventory.mainInventory[4] = new ItemStack(Item.swordIron);
		mc.player.inventory.currentItem = 0;
		ModuleRegistry.autoTool.toggleHack();
		mc.playerController.clickBlock(feetX(), feetY() - 1, feetZ(), 1);
		assertEquals(4, mc.player.inventory.currentItem);
	}

	@Test
	public void autoTool2BreaksTheBlocksAroundThePlayerThroughDigPackets() throws Exception {
		mc.playerController.setGameMode(GameMode.CREATIVE);
		mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester").interactionManager.setMode(GameMode.CREATIVE);
		int x = feetX(), y = feetY() - 1, z = feetZ();
		assertNotEquals(0, server.getBlockId(x, y, z));
		ModuleRegistry.autoTool2.toggleHack();
		TestGame.waitFor(() -> { mc.runTick(); return server.getBlockId(x, y, z) == 0; });
		assertEquals(0, server.getBlockId(x, y, z));
	}

	@Test
	public void autoTool2WithADelaySetDigsOneBlockADelay() throws Exception {
		mc.playerController.setGameMode(GameMode.CREATIVE);
		mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester").interactionManager.setMode(GameMode.CREATIVE);
		float kept = GameContext.getModuleSettings().delay;
		int x = feetX(), y = feetY(), z = feetZ();
		java.util.concurrent.Callable<Integer> solid = () -> {
			int count = 0;
			for (int dx = -3; dx <= 3; dx++) {
				for (int dy = -3; dy < 0; dy++) {
					for (int dz = -3; dz <= 3; dz++) {
						count += server.getBlockId(x + dx, y + dy, z + dz) != 0 ? 1 : 0;
					}
				}
			}
			return count;
		};
		int before = solid.call();
		try {
			ModuleRegistry.autoTool2.onCommand("delay 5000");
			ModuleRegistry.autoTool2.toggleHack();
			TestGame.waitFor(() -> { mc.runTick(); return solid.call() < before; });
			ticks(20);
		} finally {
			GameContext.getModuleSettings().delay = kept;
		}
		assertEquals(before - 1, (int) solid.call());
	}

	@Test
	public void speedMineBreaksABlockAtSevenTenthsOfItsDigging() throws Exception {
		TestGame.waitFor(() -> { mc.runTick(); return mc.player.onGround; });
		int x = feetX(), y = feetY() - 1, z = feetZ();
		server.setBlockIdAndNotify(x, y, z, Block.DirtBlock.id);
		TestGame.waitFor(() -> { mc.runTick(); return mc.world.getBlockId(x, y, z) == Block.DirtBlock.id; });
		ModuleRegistry.speedMine.toggleHack();
		float perDig = Block.DirtBlock.getPlayerRelativeBlockHardness(mc.player, mc.world, x, y, z);
		int digs = 0;
		mc.playerController.clickBlock(x, y, z, 1);
		while (mc.world.getBlockId(x, y, z) != 0 && digs < 40) {
			mc.playerController.onPlayerDigging(x, y, z, 1);
			digs++;
		}
		assertTrue(digs < (int) Math.ceil(1.0F / perDig));
		TestGame.waitFor(() -> { mc.runTick(); return server.getBlockId(x, y, z) == 0; });
		assertEquals(0, server.getBlockId(x, y, z));
	}

	@Test
	public void autoRefillMovesTheBowlFoodToTheHotbarAndUsesItWhenHurt() throws Exception {
		ServerPlayer player = mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester");
		player.inventory.mainInventory[0] = new ItemStack(Item.stick);
		player.inventory.mainInventory[1] = new ItemStack(Item.stick);
		player.inventory.mainInventory[20] = new ItemStack(282, 1, 0);
		player.getFoodStats().setFoodLevel(10);
		player.attackEntityFrom(DamageSource.generic, 4);
		TestGame.waitFor(() -> { mc.runTick(); return mc.player.getHealth() < 20 && mc.player.inventory.mainInventory[20] != null; });
		ModuleRegistry.autoRefill.toggleHack();
		TestGame.waitFor(() -> { mc.runTick(); return player.getItemInUse() != null; });
		assertEquals(1, mc.player.inventory.currentItem);
		assertEquals(282, mc.player.inventory.mainInventory[1].itemId);
		assertEquals(282, player.getItemInUse().itemId);
		assertNull(mc.player.inventory.getCursorItem());
		assertEquals(Item.stick.itemId, mc.player.inventory.mainInventory[20].itemId);
	}

	@Test
	public void gammaBrightensTheLightMapTowardsItsTarget() throws Exception {
		GameContext.getModuleSettings().gammaTarget = 1.0F;
		ModuleRegistry.getGamma().toggleHack();
		for (int i = 0; i < 20; i++) {
			mc.runFrame();
		}
		assertTrue(ModuleRegistry.getGamma().gammaValue > 0.0F);
	}

	@Test
	public void pathTrailRecordsTheWalkAndDrawsIt() throws Exception {
		ModuleRegistry.getPathTrail().trail.clear();
		ModuleRegistry.getPathTrail().toggleHack();
		mc.gameSettings.keyBindForward.pressed = true;
		ticks(10);
		assertFalse(ModuleRegistry.getPathTrail().trail.isEmpty());
		mc.runFrame();
		assertFalse(mc.hasCrashed());
	}

	@Test
	public void oreEspFindsTheOresAroundThePlayerWhereTheWorldIsDrawn() throws Exception {
		server.setBlockIdAndNotify(feetX(), feetY() - 2, feetZ(), Block.DiamondOreBlock.id);
		TestGame.waitFor(() -> { mc.runTick(); return mc.world.getBlockId(feetX(), feetY() - 2, feetZ()) == Block.DiamondOreBlock.id; });
		ModuleRegistry.oreEsp.toggleHack();
		mc.runFrame();
		boolean found = false;
		for (Vec3 ore : OreEsp.targets) {
			found |= ore.kind == Block.DiamondOreBlock.id && ore.posY == feetY() - 2;
		}
		assertTrue(found);
	}

	@Test
	public void playerEspDrawsAnotherPlayerThroughThePlayerRenderer() throws Exception {
		RemotePlayer other = new RemotePlayer(mc.world, "Other");
		other.setLocationAndAngles(mc.player.posX + 2.0D, mc.player.posY, mc.player.posZ, 0.0F, 0.0F);
		ModuleRegistry.getPlayerEsp().toggleHack();
		ModuleRegistry.getKeyBindings().setBinding("Other", "Friend");
		RenderManager.instance.viewEntity = mc.player;
		java.util.List<Player> drawn = new java.util.ArrayList<Player>();
		java.util.List listeners = (java.util.List) GameContext.getEventManager().loadedEventModules.get(PlayerEvent.class);
		GameContext.getEventManager().setEvent(PlayerEvent.class, (c, e) -> drawn.add(((PlayerEvent) e).getEntityPlayer()));
		try {
			RenderManager.instance.renderEntityAt(other, 2.0D, 0.0D, 0.0D, 0.0F, 0.0F);
		} finally {
			listeners.remove(listeners.size() - 1);
			ModuleRegistry.getKeyBindings().bindings.remove("Other");
		}
		assertEquals(java.util.Arrays.asList(other), drawn);
	}

	@Test
	public void xrayDrawsAllButTheListedBlocksInTheSecondPass() throws Exception {
		assertEquals(0, Block.StoneBlock.getRenderBlockPass());
		ModuleRegistry.xrayModule.toggleHack();
		assertEquals(1, Block.StoneBlock.getRenderBlockPass());
		assertEquals(0, Block.DiamondOreBlock.getRenderBlockPass());
	}
}
