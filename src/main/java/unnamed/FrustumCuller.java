/*
 * Tests world-space boxes against a frustum by first shifting them into camera-relative
 * coordinates. setPosition stores the camera origin, and each test subtracts it from both box
 * corners before querying the Frustum. Until setPosition runs, the origin is zero and boxes are
 * tested unshifted.
 */
package unnamed;

public class FrustumCuller implements ICamera {

    private Frustum frustum = FrustumFactory.getInstance();
    private double camX;
    private double camY;
    private double camZ;

    public FrustumCuller() {

    }

    @Override
    public void setPosition(double d, double d1, double d2) {
        camX = d;
        camY = d1;
        camZ = d2;
    }

    public boolean isRelativeBoxVisible(double d, double d1, double d2,
            double d3, double d4, double d5) {
        // A camera at (100, 64, 100) turns a min corner of (101, 64, 99) into (1, 0, -1); the max
        // corner is shifted the same way.
        return frustum.isBoxVisible(d - camX, d1 - camY, d2 - camZ, d3 - camX, d4
                - camY, d5 - camZ);
    }

    @Override
	public boolean isBoundingBoxInFrustum(AxisAlignedBB box) {
        return isRelativeBoxVisible(box.minX, box.minY, box.minZ, box.maxX,
                box.maxY, box.maxZ);
    }

    public boolean isAbsoluteBoxVisible(double d, double d1, double d2,
            double d3, double d4, double d5) {
        return frustum.isBoxFullyVisible(d - camX, d1 - camY, d2 - camZ, d3 - camX, d4
                - camY, d5 - camZ);
    }

    @Override
	public boolean isBoxFullyInFrustum(AxisAlignedBB box) {
        return isAbsoluteBoxVisible(box.minX, box.minY, box.minZ, box.maxX,
                box.maxY, box.maxZ);
    }

}
