// Stand-in for the moving piston tile entity, which no file of the tree holds: it holds the moving block until the move is done, then sets it down.
package unnamed;

public class TileEntityPiston extends TileEntity {
	private int storedBlockId;
	private int storedMetadata;
	private int facing;
	private boolean extending;
	private boolean shouldHeadBeRendered;
	private float progress;
	public TileEntityPiston() {
	}
	public TileEntityPiston(int storedBlockId, int storedMetadata, int facing, boolean extending, boolean shouldHeadBeRendered) {
		this.storedBlockId = storedBlockId;
		this.storedMetadata = storedMetadata;
		this.facing = facing;
		this.extending = extending;
		this.shouldHeadBeRendered = shouldHeadBeRendered;
	}
	public int getStoredBlockId() {
		return this.storedBlockId;
	}
	public int getStoredMetadata() {
		return this.storedMetadata;
	}
	public int getFacing() {
		return this.facing;
	}
	public boolean isExtending() {
		return this.extending;
	}
	/**
	 * partialTicks is ignored and the stored progress comes back as it is. The real piston blends
	 * its last and current progress by it.
	 */
	public float getOffsetProgress(float partialTicks) {
		return this.progress;
	}
	// the move takes two ticks, then the moved block is set down where it went
	public void updateEntity() {
		this.progress += 0.5F;
		if (this.progress >= 1.0F) {
			this.finishMoving();
		}
	}
	public void finishMoving() {
		if (this.world != null && !this.isInvalid()) {
			this.progress = 1.0F;
			this.world.removeTileEntity(this.xCoord, this.yCoord, this.zCoord);
			this.invalidate();
			if (this.world.getBlockId(this.xCoord, this.yCoord, this.zCoord) == Block.PistonMovingBlock.id) {
				this.world.setBlockAndNotify(this.xCoord, this.yCoord, this.zCoord, this.storedBlockId, this.storedMetadata);
			}
		}
	}
}
