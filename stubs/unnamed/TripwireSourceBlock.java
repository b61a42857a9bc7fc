// Stand-in for the tripwire hook block (the wire's two ends), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TripwireSourceBlock extends Block {
	public TripwireSourceBlock(int id) {
		super(id, Material.CIRCUITS);
	}
	// placed on a block's side, it faces away from that block, the way its wire runs (the facing in its two low bits)
	public int onBlockPlaced(World world, int x, int y, int z, int side, float fx, float fy, float fz, int meta) {
		return side > 1 ? Direction.facingToDirection[side] : 0;
	}
	// a wire it faces changed: it is powered (8) while that wire is tripped, to the blocks around it and the one it hangs on
	public void updateHookState(World world, int x, int y, int z, int blockId, int meta, boolean wireChanged, int wireDistance, int wireMeta) {
		int powered = (wireMeta & 1) != 0 ? 8 : 0;
		if ((meta & 8) != powered) {
			world.setBlockMetadataWithNotify(x, y, z, meta & 7 | powered);
			world.notifyNeighborBlocks(x, y, z, this.id);
			world.notifyNeighborBlocks(x - Direction.offsetX[meta & 3], y, z - Direction.offsetZ[meta & 3], this.id);
		}
	}
	public boolean canProvidePower() {
		return true;
	}
	public boolean isProvidingWeakPower(BlockAccess access, int x, int y, int z, int side) {
		return (access.getBlockData(x, y, z) & 8) != 0;
	}
	public boolean isProvidingStrongPower(BlockAccess access, int x, int y, int z, int side) {
		int meta = access.getBlockData(x, y, z);
		return (meta & 8) != 0 && side > 1 && Direction.facingToDirection[side] == (meta & 3);
	}
}
