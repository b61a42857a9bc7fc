package unnamed;

import java.util.Random;

public class WoodenPressurePlate extends BlockUtil {

	public WoodenPressurePlate(int id, int texture) {
		super(id, texture, true);
		setTicksRandomly(true);
	}

	@Override
	public int getTickRate() {
		return 20;
	}

	@Override
	public boolean isSolid() {
		return true;
	}

	@Override
	public void onBlockActivated(World world, int x, int y, int z, Entity entity) {
		if (world.isRemote) {
			return;
		}

		int state = world.getMetadata(x, y, z);

		if ((state & 8) != 0) {
			return;
		}

		updateState(world, x, y, z, state);
	}

	@Override
	public void scheduledTick(World world, int x, int y, int z, Random random) {
		if (world.isRemote) {
			return;
		}

		int state = world.getMetadata(x, y, z);

		if ((state & 8) == 0) {
			return;
		}

		updateState(world, x, y, z, state);
	}

	@Override
	public boolean isProvidingStrongPower(BlockAccess blockAccess, int x, int y, int z, int side) {
		return (blockAccess.getMetadata(x, y, z) & 8) != 0;
	}

	@Override
	public boolean isProvidingWeakPower(BlockAccess blockAccess, int x, int y, int z, int side) {
		if ((blockAccess.getMetadata(x, y, z) & 8) == 0) {
			return false;
		}

		return side == 1;
	}

	private void updateState(World world, int x, int y, int z, int data) {
		boolean powered = (data & 8) != 0;
		boolean hasEntities = false;
		float inset = 0.125F;
		boolean isEmpty = world.getEntitiesWithinAABB(ThrownOrb.class,
				AxisAlignedBB.obtainPooled().create(x + inset, y, z + inset, x + 1 - inset, y + 1 - inset, z + 1 - inset)).isEmpty();

		if (!isEmpty) {
			hasEntities = true;
		}

		if (hasEntities && !powered) {
			world.setMetadata(x, y, z, data | 8);
			world.notifyNeighbors(x, y, z, id);
			world.notifyNeighbors(x, y - 1, z, id);
			world.markBlocksDirty(x, y, z, x, y, z);
		}

		if (!hasEntities && powered) {
			world.setMetadata(x, y, z, data & 7);
			world.notifyNeighbors(x, y, z, id);
			world.notifyNeighbors(x, y - 1, z, id);
			world.markBlocksDirty(x, y, z, x, y, z);
		}

		if (hasEntities) {
			world.scheduleBlockUpdate(x, y, z, id, getTickRate());
		}
	}

}
