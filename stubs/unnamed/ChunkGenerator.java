// Stand-in for the chunk provider interface, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface ChunkGenerator {
}
