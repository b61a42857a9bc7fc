// Stand-in for the dead-bush feature of the biome decorator, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ClusterFeature extends Feature {
	private final int blockId;
	public ClusterFeature(int blockId) {
		this.blockId = blockId;
	}
}
