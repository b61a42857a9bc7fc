// Stand-in for the int array cache of the biome layers, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class IntCache {
	/**
	 * This stub makes a fresh array on every call, unlike the game's IntCache, which hands out
	 * pooled arrays that are reused.
	 */
	public static int[] getIntCache(int size) {
		return new int[size];
	}
}
