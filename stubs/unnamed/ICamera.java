// Stand-in for the frustum/camera interface implemented by FrustumCuller, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface ICamera {
	void setPosition(double x, double y, double z);
	boolean isBoundingBoxInFrustum(AxisAlignedBB box);
	boolean isBoxFullyInFrustum(AxisAlignedBB box);
}
