// Stand-in for the falling block entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FallingBlockEntity extends Entity {
	public int blockId;
	public int metadata;
	private int fallTime;
	public FallingBlockEntity(World world, double x, double y, double z, int blockId, int metadata) {
		super(world);
		this.setSize(0.98F, 0.98F);
		this.yOffset = this.height / 2.0F;
		this.setPosition(x, y, z);
		this.blockId = blockId;
		this.metadata = metadata;
	}
	public FallingBlockEntity(World world, double x, double y, double z, int blockId) {
		this(world, x, y, z, blockId, 0);
	}
	// takes the block from where it stood, falls, and sets it down where it lands (or drops it where it cannot stand)
	public void onUpdate() {
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		++this.fallTime;
		this.motionY -= 0.04D;
		this.moveEntity(this.motionX, this.motionY, this.motionZ);
		this.motionX *= 0.98D;
		this.motionY *= 0.98D;
		this.motionZ *= 0.98D;
		if (this.world.clientSide) {
			return;
		}
		int x = MathHelper.floorDouble(this.posX);
		int y = MathHelper.floorDouble(this.posY);
		int z = MathHelper.floorDouble(this.posZ);
		if (this.fallTime == 1) {
			if (this.world.getBlockId(x, y, z) != this.blockId) {
				this.setDead();
				return;
			}
			this.world.setBlockIdAndNotify(x, y, z, 0);
		}
		// Ends only on the ground or after 600 ticks here; the real falling block also drops as an
		// item after 100 ticks outside heights 1 to 256.
		if (this.onGround || this.fallTime > 600) {
			this.setDead();
			if (this.onGround && Block.BLOCKS_BY_ID[this.blockId].canPlaceBlockAt(this.world, x, y, z)) {
				this.world.setBlockAndNotify(x, y, z, this.blockId, this.metadata);
			} else {
				this.dropItem(this.blockId, 1);
			}
		}
	}
}
