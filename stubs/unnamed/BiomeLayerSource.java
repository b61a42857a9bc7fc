// Stand-in for the biome cache owning ChunkMapData blocks, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BiomeLayerSource {
}
