// Stand-in for the view-frustum planes from FrustumFactory.getInstance, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Frustum {
	/**
	 * Never filled here, so each plane test gives 0, never below 0, and every box counts as
	 * visible; the real planes come from the GL matrices.
	 */
	public final float[][] planes = new float[6][4];
	public boolean isBoxVisible(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		for (int i = 0; i < 6; ++i) {
			float[] p = this.planes[i];
			if (p[0] * minX + p[1] * minY + p[2] * minZ + p[3] < 0.0D && p[0] * maxX + p[1] * minY + p[2] * minZ + p[3] < 0.0D
					&& p[0] * minX + p[1] * maxY + p[2] * minZ + p[3] < 0.0D && p[0] * maxX + p[1] * maxY + p[2] * minZ + p[3] < 0.0D
					&& p[0] * minX + p[1] * minY + p[2] * maxZ + p[3] < 0.0D && p[0] * maxX + p[1] * minY + p[2] * maxZ + p[3] < 0.0D
					&& p[0] * minX + p[1] * maxY + p[2] * maxZ + p[3] < 0.0D && p[0] * maxX + p[1] * maxY + p[2] * maxZ + p[3] < 0.0D) {
				return false;
			}
		}
		return true;
	}
	public boolean isBoxFullyVisible(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		for (int i = 0; i < 6; ++i) {
			float[] p = this.planes[i];
			if (p[0] * minX + p[1] * minY + p[2] * minZ + p[3] < 0.0D || p[0] * maxX + p[1] * minY + p[2] * minZ + p[3] < 0.0D
					|| p[0] * minX + p[1] * maxY + p[2] * minZ + p[3] < 0.0D || p[0] * maxX + p[1] * maxY + p[2] * minZ + p[3] < 0.0D
					|| p[0] * minX + p[1] * minY + p[2] * maxZ + p[3] < 0.0D || p[0] * maxX + p[1] * minY + p[2] * maxZ + p[3] < 0.0D
					|| p[0] * minX + p[1] * maxY + p[2] * maxZ + p[3] < 0.0D || p[0] * maxX + p[1] * maxY + p[2] * maxZ + p[3] < 0.0D) {
				return false;
			}
		}
		return true;
	}
}
