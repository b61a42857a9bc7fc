// Stand-in for the biome cache owning ChunkMapData blocks, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BiomeLayerSource {
	public final BiomeSource provider;
	public BiomeLayerSource(BiomeSource provider) {
		this.provider = provider;
	}
}
