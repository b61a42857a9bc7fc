// Stand-in for the biome layer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RiverInitLayer extends BiomeLayer {
	public RiverInitLayer(long seed, BiomeLayer parent) {
		super(seed);
		this.parent = parent;
	}
	public int[] getInts(int x, int z, int width, int depth) {
		return this.parent.getInts(x, z, width, depth);
	}
}
