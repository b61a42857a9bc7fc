// Stand-in for the biome-choosing layer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BiomeShoreLayer extends BiomeLayer {
	public BiomeShoreLayer(long seed, BiomeLayer parent, Properties2 worldType) {
		super(seed);
		this.parent = parent;
	}
	public int[] getInts(int x, int z, int width, int depth) {
		return this.parent.getInts(x, z, width, depth);
	}
}
