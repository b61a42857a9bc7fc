// Stand-in for the painting entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Unit extends HangingEntity {
	public Strings kind;
	public Unit(World world, int tileX, int tileY, int tileZ, int facing, String title) {
		super(world, tileX, tileY, tileZ, facing);
		this.kind = new Strings(title);
		this.setFacing(facing);
	}
	public int getWidthPixels() {
		return this.kind.sizeX;
	}
	public int getHeightPixels() {
		return this.kind.sizeY;
	}
	public void onBroken() {
	}
}
