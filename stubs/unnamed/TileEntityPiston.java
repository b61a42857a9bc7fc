// Stand-in for the moving piston tile entity, which no file of the tree holds: only the members the tree calls.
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
	public float getOffsetProgress(float partialTicks) {
		return this.progress;
	}
	public void finishMoving() {
	}
}
