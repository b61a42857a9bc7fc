/*
 * Acts as a pressure plate that detects only ThrownOrb entities. Bit 8 of the block metadata
 * records the pressed state. A collision can press it, and scheduled ticks every 20 game ticks
 * release it once no orb remains. While pressed it gives strong power and gives weak power only on
 * side 1.
 */
package unnamed;

import java.util.Random;

public class WoodenPressurePlate extends BlockUtil {

	public WoodenPressurePlate(int id, int texture) {
		super(id, texture, true);
		setTickRandomly(true);
	}

	@Override
	public int tickRate() {
		return 20;
	}

	@Override
	public boolean canProvidePower() {
		return true;
	}

	@Override
	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
		if (world.clientSide) {
			return;
		}

		int state = world.getBlockMetadata(x, y, z);

		// Collisions only matter while unpressed; a pressed plate is rechecked by updateTick.
		if ((state & 8) != 0) {
			return;
		}

		updateState(world, x, y, z, state);
	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random random) {
		if (world.clientSide) {
			return;
		}

		int state = world.getBlockMetadata(x, y, z);

		// Scheduled ticks only check release, so an unpressed plate ignores them.
		if ((state & 8) == 0) {
			return;
		}

		updateState(world, x, y, z, state);
	}

	@Override
	public boolean isProvidingStrongPower(BlockAccess blockAccess, int x, int y, int z, int side) {
		return (blockAccess.getBlockData(x, y, z) & 8) != 0;
	}

	@Override
	public boolean isProvidingWeakPower(BlockAccess blockAccess, int x, int y, int z, int side) {
		if ((blockAccess.getBlockData(x, y, z) & 8) == 0) {
			return false;
		}

		return side == 1;
	}

	private void updateState(World world, int x, int y, int z, int data) {
		boolean powered = (data & 8) != 0;
		boolean hasEntities = false;
		float inset = 0.125F;
		// The box is inset 0.125 from each side and from the top, so only orbs over the plate's
		// middle count.
		boolean isEmpty = world.getEntitiesOfType(ThrownOrb.class,
				AxisAlignedBB.obtainPooled().create(x + inset, y, z + inset, x + 1 - inset, y + 1 - inset, z + 1 - inset)).isEmpty();

		if (!isEmpty) {
			hasEntities = true;
		}

		if (hasEntities && !powered) {
			// Sets bit 8 and keeps the low three bits. The neighbours of the plate and of the
			// block below are notified so they see the power change.
			world.setBlockMetadataWithNotify(x, y, z, data | 8);
			world.notifyNeighborBlocks(x, y, z, id);
			world.notifyNeighborBlocks(x, y - 1, z, id);
			world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
		}

		if (!hasEntities && powered) {
			world.setBlockMetadataWithNotify(x, y, z, data & 7);
			world.notifyNeighborBlocks(x, y, z, id);
			world.notifyNeighborBlocks(x, y - 1, z, id);
			world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
		}

		// Rescheduling while orbs remain keeps the plate checking until they leave.
		if (hasEntities) {
			world.scheduleBlockUpdate(x, y, z, id, tickRate());
		}
	}

}
