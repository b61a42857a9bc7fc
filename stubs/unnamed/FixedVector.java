// Stand-in for the plain x,y,z position returned as a Vector, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FixedVector implements Vector {
	private final double x;
	private final double y;
	private final double z;
	public FixedVector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public double getX() {
		return this.x;
	}
	public double getY() {
		return this.y;
	}
	public double getZ() {
		return this.z;
	}
}
