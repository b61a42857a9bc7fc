// Stand-in for the region-file chunk loader, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AnvilChunkLoader implements ChunkProvider {
}
