// Stand-in for the minecart entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ThrownOrb extends Entity {
	public int power;
	public ThrownOrb(World world, double x, double y, double z, int power) {
		super(world);
		this.setPosition(x, y, z);
		this.power = power;
	}
}
