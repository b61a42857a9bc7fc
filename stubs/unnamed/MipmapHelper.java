// Stand-in for the static mipmap bookkeeping for TextureManager, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MipmapHelper {
	private static final java.util.Set<Integer> mipmapped = new java.util.HashSet<Integer>();
	public static void registerMipmap(String name, int id) {
		mipmapped.add(id);
	}
	public static boolean isMipmapped(int id) {
		return mipmapped.contains(id);
	}
	public static java.awt.image.BufferedImage applyMipmap(String name, java.awt.image.BufferedImage image) {
		return image;
	}
	public static void prepareTexture(String path) {
	}
}
