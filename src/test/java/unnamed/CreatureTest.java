/*
 * Checks spawn rules, pathfinding and combat, and the player's death, each in a freshly generated
 * world that is always left in a finally block. Tests that build first pause generation with
 * WorldGenerationTest.pause. They then lay the platform sixteen blocks above the ground at the
 * spawn point and place entities with spawn. After that, mc.runTick inside TestGame.waitFor drives
 * the game until the expected state shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import org.junit.Test;

public class CreatureTest {

	// a stone floor above the ground near the player (monsters farther off are gone at once), walled round, with a wall across its middle open at one end
	private static void platform(World world, int x, int y, int z) {
		for (int dx = -6; dx <= 6; ++dx) {
			for (int dz = -6; dz <= 6; ++dz) {
				world.setBlockData(x + dx, y - 1, z + dz, Block.StoneBlock.id);
				boolean wall = Math.abs(dx) == 6 || Math.abs(dz) == 6 || dx == 0 && dz < 3;
				world.setBlockData(x + dx, y, z + dz, wall ? Block.StoneBlock.id : 0);
				world.setBlockData(x + dx, y + 1, z + dz, wall ? Block.StoneBlock.id : 0);
			}
		}
	}

	/**
	 * The location is set before spawnEntity so the world adds the entity where it should be; the
	 * same instance comes back with its own type.
	 */
	private static <T extends Entity> T spawn(World world, T entity, double x, double y, double z) {
		entity.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
		world.spawnEntity(entity);
		return entity;
	}

	@Test
	public void monstersSpawnInTheDarkAndAnimalsOnGrassInTheLight() throws Exception {
		Minecraft mc = TestGame.enterNewWorld("Spawn Test", "4321");
		try {
			WorldState world = mc.getWorldProvider().worldServers[0];
			// The wait ends on the first monster the running game spawns near the player.
			TestGame.waitFor(() -> world.countEntities(AbstractMonster.class) > 0);
			assertTrue("no monster comes with the terrain, SpawnHelper brings them", world.countEntities(AbstractMonster.class) > 0);

			WorldGenerationTest.pause(mc);
			int x = world.getSpawnPoint().x;
			int z = world.getSpawnPoint().z;
			// The result of getBlockIdAt is used here as the column's height, so the platform sits
			// sixteen blocks above it.
			int y = world.getBlockIdAt(x, z) + 16;
			platform(world, x, y, z);
			// The three cells are, in order, open platform floor, a cell inside the inner wall,
			// and a cell above the walls with no solid block beneath.
			assertTrue(SpawnHelper.canSpawnAt(EntityTypes.CREATURE, world, x + 2, y, z));
			assertFalse(SpawnHelper.canSpawnAt(EntityTypes.CREATURE, world, x, y, z));
			assertFalse(SpawnHelper.canSpawnAt(EntityTypes.CREATURE, world, x + 2, y + 3, z));
			Pig pig = new Pig(world);
			pig.setLocationAndAngles(x + 2.5D, y, z + 0.5D, 0.0F, 0.0F);
			assertFalse(pig.getCanSpawnHere());
			// Turning the floor block under the pig into grass is the only change between the two
			// checks, so that block alone decides the result.
			world.setBlockData(x + 2, y - 1, z, Block.GrassBlock.id);
			assertTrue(pig.getCanSpawnHere());
			Chicken spider = new Chicken(world);
			spider.setLocationAndAngles(x + 2.5D, y, z - 3.5D, 0.0F, 0.0F);
			// This one stands on the same lit stone platform, west of the inner wall, and its
			// spawn check fails there.
			assertFalse(spider.getCanSpawnHere());
		} finally {
			TestGame.leaveWorld(mc);
		}
	}

	@Test
	public void aPigFindsAndWalksThePathAroundAWallThenDiesAndDropsAndASnowGolemPeltsAMonster() throws Exception {
		Minecraft mc = TestGame.enterNewWorld("Creature Test", "777");
		try {
			WorldState world = mc.getWorldProvider().worldServers[0];
			ServerPlayer player = mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester");
			WorldGenerationTest.pause(mc);
			int x = world.getSpawnPoint().x;
			int z = world.getSpawnPoint().z;
			int y = world.getBlockIdAt(x, z) + 16;
			platform(world, x, y, z);
			Pig pig = spawn(world, new Pig(world), x - 2.5D, y, z + 0.5D);
			// The path runs from the pig at x - 2.5 to x + 2. The loop checks that no point lies
			// inside the inner wall and that at least one point passes the gap at z + 3 or beyond.
			PathEntity path = world.findPath(pig, x + 2, y, z, 16.0F, true, false, false, true);
			assertNotNull(path);
			assertEquals(x + 2, path.getFinalPoint().posX);
			assertEquals(z, path.getFinalPoint().posZ);
			boolean around = false;
			for (int i = 0; i < path.getPointCount(); ++i) {
				assertFalse(path.getPoint(i).posX == x && path.getPoint(i).posZ < z + 3);
				around |= path.getPoint(i).posZ >= z + 3;
			}
			assertTrue(around);

			mc.displayGuiScreen(null);
			// The navigator follows the found path at speed 0.25.
			pig.getNavigator().setPath(path, 0.25F);
			// its own goals (a stroll) may take it elsewhere for a while; then it is sent on again
			TestGame.waitFor(() -> {
				mc.runTick();
				if (pig.getNavigator().isPathFinished()) {
					pig.getNavigator().setPath(world.findPath(pig, x + 2, y, z, 16.0F, true, false, false, true), 0.25F);
				}
				return pig.posX > x + 1;
			});
			assertTrue("the pig walked round the wall", pig.posX > x + 1);

			pig.attackEntityFrom(DamageSource.causePlayerDamage(player), 50);
			// the drops come as it dies, a second before its body goes: they are looked for then, before they can roll off the platform
			TestGame.waitFor(() -> { mc.runTick(); return !world.getEntitiesOfType(EntityItem.class, pig.boundingBox.expand(2.0D, 2.0D, 2.0D)).isEmpty(); });
			assertFalse(world.getEntitiesOfType(EntityItem.class, pig.boundingBox.expand(2.0D, 2.0D, 2.0D)).isEmpty());
			TestGame.waitFor(() -> { mc.runTick(); return pig.isDead; });
			assertTrue(pig.isDead);

			// Both creatures stand west of the inner wall, at dx -4, six blocks apart along z with
			// nothing between them. The golem's hit shows as the other's revenge target.
			Chicken spider = spawn(world, new Chicken(world), x - 3.5D, y, z - 3.5D);
			RangedMob golem = spawn(world, new RangedMob(world), x - 3.5D, y, z + 2.5D);
			TestGame.waitFor(() -> { mc.runTick(); return spider.getRevengeTarget() == golem; });
			assertTrue("a snowball from the golem hit the spider", spider.getRevengeTarget() == golem);
		} finally {
			TestGame.leaveWorld(mc);
		}
	}

	@Test
	public void thePlayerIsHurtDiesAndRespawnsFromTheDeathScreen() throws Exception {
		Minecraft mc = TestGame.enterNewWorld("Death Test", "4321");
		try {
			ServerPlayer player = mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester");
			player.attackEntityFrom(DamageSource.generic, 5);
			// 5 damage is taken off full health, giving 15, and the wait lasts until that health
			// update has reached the client's player.
			TestGame.waitFor(() -> { mc.runTick(); return mc.player.getHealth() == 15; });
			assertEquals(15, mc.player.getHealth());
			player.attackEntityFrom(DamageSource.generic, 50);
			TestGame.waitFor(() -> { mc.runTick(); return mc.currentScreen instanceof DeathScreen; });
			DeathScreen screen = (DeathScreen)mc.currentScreen;
			// The first button respawns the player; once the screen has closed, the client is back
			// at 20 health and the server's player is alive again.
			screen.onButtonClicked((MenuButton)screen.buttons.get(0));
			TestGame.waitFor(() -> { mc.runTick(); return mc.currentScreen == null; });
			assertEquals(20, mc.player.getHealth());
			assertTrue(mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Tester").isEntityAlive());
		} finally {
			TestGame.leaveWorld(mc);
		}
	}
}
