// Stand-in for the experience orb, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityXPOrb extends Entity {
	private int xpValue;
	public EntityXPOrb(World world, double x, double y, double z, int xpValue) {
		this.world = world;
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		this.xpValue = xpValue;
	}
	/**
	 * Returns xp unchanged; the real method picks the largest orb size not above it.
	 */
	public static int getXPSplit(int xp) {
		return xp;
	}
	public int getXpValue() {
		return this.xpValue;
	}
}
