// Stand-in for the structure generator base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class ChunkProvider2 extends Carver {
}
