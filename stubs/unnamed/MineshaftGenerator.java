// Stand-in for the structure generator in TerrainChunkGenerator2, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MineshaftGenerator extends ChunkProvider2 {
}
