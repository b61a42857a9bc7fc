// Stand-in for the region block cache, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ChunkCache {
}
