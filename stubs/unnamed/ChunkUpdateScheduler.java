// Stand-in for the chunk-update strategy, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface ChunkUpdateScheduler {
}
