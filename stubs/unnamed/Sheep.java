// Stand-in for the sheep, whose grazing head the sheep model follows, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class Sheep extends AnimalEntity {
	protected float headRotationPointY;
	protected float headRotationAngleX;

	public Sheep(World world) {
		super(world);
	}

	/**
	 * partialTicks is ignored here; the real sheep interpolates this from its grazing timer.
	 */
	public float getHeadRotationPointY(float partialTicks) {
		return this.headRotationPointY;
	}

	/**
	 * Likewise ignores partialTicks, unlike the real sheep's timer-based interpolation.
	 */
	public float getHeadRotationAngleX(float partialTicks) {
		return this.headRotationAngleX;
	}
}
