package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

// The tree's block classes at their jobs in one world: a powered dispenser, a falling egg, a golem built, the stairs' step, a bed.
public class BlocksJobsTest extends WorldOnAFloor {
	@BeforeClass
	public static void enterWorld() throws Exception {
		enter("Blocks Jobs", -4, 2, 10, 6);
	}

	// a lever turned on beside a dispenser: a redstone change, so the dispenser throws one stick out
	@Test
	public void aLeverBesideADispenserMakesItThrowOutAnItem() throws Exception {
		int x = x0;
		hold(new ItemStack(Block.DispenserBlock, 1));
		useOn(x, y0, z0);
		DispenserBlockEntity dispenser = (DispenserBlockEntity)server.getBlockEntity(x, y0 + 1, z0);
		dispenser.setInventorySlotContents(0, new ItemStack(Item.stick, 3));
		hold(new ItemStack(Block.LeverBlock, 1));
		useOn(x + 1, y0, z0);
		useWithEmptyHand(x + 1, y0 + 1, z0);
		TestGame.waitFor(() -> { mc.runTick(); return dispenser.getStackInSlot(0).count == 2; });
		assertEquals(2, dispenser.getStackInSlot(0).count);
		int thrown = 0;
		for (Object entity : server.getEntitiesOfType(EntityItem.class, AxisAlignedBB.obtainPooled().create(x - 4, y0, z0 - 4, x + 5, y0 + 4, z0 + 5))) {
			thrown += ((EntityItem)entity).getEntityItem().itemId == Item.stick.itemId ? 1 : 0;
		}
		assertEquals(1, thrown);
	}

	// it starts to fall after its tick rate (5 ticks), counted in the server's ticks
	@Test
	public void aDragonEggInTheAirFallsToTheGround() throws Exception {
		int x = x0 + 3;
		long[] placed = new long[1];
		whilePaused(() -> { server.setBlockIdAndNotify(x, y0 + 5, z0, Block.DragonEggBlock.id); placed[0] = server.getTotalWorldTime(); });
		TestGame.waitFor(() -> { mc.runTick(); return server.getBlockId(x, y0 + 5, z0) == 0; });
		assertTrue(server.getTotalWorldTime() - placed[0] < 20);
		TestGame.waitFor(() -> { mc.runTick(); return mc.world.getBlockId(x, y0 + 1, z0) == Block.DragonEggBlock.id; });
		assertEquals(0, server.getBlockId(x, y0 + 5, z0));
		assertEquals(Block.DragonEggBlock.id, server.getBlockId(x, y0 + 1, z0));
		assertEquals(Block.DragonEggBlock.id, mc.world.getBlockId(x, y0 + 1, z0));
	}

	// a pumpkin placed on two snow blocks turns the three into a snow creature
	@Test
	public void aPumpkinOnTwoSnowBlocksBecomesASnowCreature() throws Exception {
		int x = x0 + 5;
		whilePaused(() -> {
			server.setBlock(x, y0 + 1, z0, Block.SnowLayerBlock.id, 0);
			server.setBlock(x, y0 + 2, z0, Block.SnowLayerBlock.id, 0);
		});
		hold(new ItemStack(Block.PumpkinBlock, 1));
		useOn(x, y0 + 2, z0);
		assertEquals(0, server.getBlockId(x, y0 + 1, z0));
		assertEquals(0, server.getBlockId(x, y0 + 3, z0));
		assertEquals(1, server.getEntitiesOfType(RangedMob.class, AxisAlignedBB.obtainPooled().create(x - 1, y0, z0 - 1, x + 2, y0 + 4, z0 + 2)).size());
	}

	// placed facing away from the player, a stair collides, and is hit by a ray, as its lower half and the back quarter above it
	@Test
	public void stairsCollideAsAHalfBlockAndAStep() throws Exception {
		int x = x0 + 7;
		mc.player.rotationYaw = 0.0F;
		ticks(2);
		hold(new ItemStack(Block.WoodStairsBlock, 1));
		useOn(x, y0, z0);
		assertEquals(2, server.getBlockMetadata(x, y0 + 1, z0));
		List boxes = new ArrayList();
		Block.WoodStairsBlock.addCollisionBoxesToList(server, x, y0 + 1, z0, AxisAlignedBB.obtainPooled().create(x, y0 + 1, z0, x + 1, y0 + 2, z0 + 1), boxes, null);
		assertEquals(2, boxes.size());
		AxisAlignedBB half = (AxisAlignedBB)boxes.get(0);
		AxisAlignedBB step = (AxisAlignedBB)boxes.get(1);
		assertEquals(y0 + 1.5D, half.maxY, 0.001D);
		assertEquals(y0 + 1.5D, step.minY, 0.001D);
		assertEquals(z0 + 0.5D, step.minZ, 0.001D);
		// a ray down in front of the step passes above the half and stops on it; one over the step stops on the step
		assertEquals(y0 + 1.5D, server.rayTraceBlocks(server.getVecPool().obtain(x + 0.25D, y0 + 3, z0 + 0.25D), server.getVecPool().obtain(x + 0.25D, y0, z0 + 0.25D)).bounds.yCoord, 0.001D);
		assertEquals(y0 + 2.0D, server.rayTraceBlocks(server.getVecPool().obtain(x + 0.25D, y0 + 3, z0 + 0.75D), server.getVecPool().obtain(x + 0.25D, y0, z0 + 0.75D)).bounds.yCoord, 0.001D);
		// after them it is drawn as its whole block again
		Block.WoodStairsBlock.setBlockBoundsBasedOnState(server, x, y0 + 1, z0);
		assertEquals(0.0D, Block.WoodStairsBlock.getMinY(), 0.001D);
	}

	// a bed used by day stays whole: the player is told it is no time to sleep
	@Test
	public void aBedUsedByDayStaysWhole() throws Exception {
		int x = x0 + 2;
		whilePaused(() -> {
			server.setBlock(x, y0 + 1, z0 + 1, Block.BedBlock.id, 0);
			server.setBlock(x, y0 + 1, z0 + 2, Block.BedBlock.id, 8);
			Block.BedBlock.onBlockActivated(server, x, y0 + 1, z0 + 1, serverPlayer, 1, 0.5F, 0.5F, 0.5F);
		});
		assertEquals(Block.BedBlock.id, server.getBlockId(x, y0 + 1, z0 + 1));
		assertEquals(Block.BedBlock.id, server.getBlockId(x, y0 + 1, z0 + 2));
	}

	// the server registers the tree's cart behaviour: a cart item in a dispenser is set on the rail in front of it
	@Test
	public void aDispenserSetsACartOnTheRailInFrontOfIt() throws Exception {
		int x = x0 + 9;
		whilePaused(() -> {
			server.setBlock(x, y0 + 1, z0 - 1, Block.DispenserBlock.id, 3);
			Rotation front = Rotation.fromFacing(server.getBlockMetadata(x, y0 + 1, z0 - 1));
			server.setBlock(x + front.getOffsetX(), y0 + 1, z0 - 1 + front.getOffsetZ(), Block.RailBlock.id, 0);
		});
		DispenserBlockEntity dispenser = (DispenserBlockEntity)server.getBlockEntity(x, y0 + 1, z0 - 1);
		dispenser.setInventorySlotContents(0, new ItemStack(Item.itemsList[256 + 92]));
		hold(new ItemStack(Block.LeverBlock, 1));
		useOn(x - 1, y0, z0 - 1);
		useWithEmptyHand(x - 1, y0 + 1, z0 - 1);
		TestGame.waitFor(() -> { mc.runTick(); return dispenser.getStackInSlot(0) == null; });
		assertEquals(1, server.getEntitiesOfType(ThrownOrb.class, AxisAlignedBB.obtainPooled().create(x - 2, y0, z0 - 4, x + 3, y0 + 3, z0 + 3)).size());
	}
}
