// Stand-in for the skull renderer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SkullRenderer {
	public static SkullRenderer instance = new SkullRenderer();

	/**
	 * Draws nothing in this stub, unlike the real skull renderer.
	 */
	public void renderSkull(float x, float y, float z, int side, float rotation, int skullType, String ownerName) {
	}
}
