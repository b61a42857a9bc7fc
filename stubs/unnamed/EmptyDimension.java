// Stand-in for the empty chunk, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EmptyDimension extends Chunk2 {
	public EmptyDimension(World world, int x, int z) {
		super(world, x, z);
	}
}
