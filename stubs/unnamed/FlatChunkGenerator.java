// Stand-in for the flat-world chunk generator, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FlatChunkGenerator implements ChunkGenerator {
}
