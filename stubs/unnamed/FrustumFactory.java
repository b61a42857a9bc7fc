// Stand-in for the builds the view frustum from the GL matrices, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FrustumFactory {
	private static final Frustum instance = new Frustum();
	/**
	 * Reads no GL matrices, unlike the real call, which recomputes the planes each time.
	 */
	public static Frustum getInstance() {
		return instance;
	}
}
