// Stand-in for the empty chunk, which no file of the tree holds: only the members the tree calls; the client world hands it out for a chunk that has not arrived.
package unnamed;

public class EmptyDimension extends Chunk2 {
	public EmptyDimension(World world, int x, int z) {
		super(world, x, z);
	}
	public boolean isEmpty() {
		return true;
	}
	// it holds nothing: an entity standing where no chunk has arrived yet is kept by no chunk
	public void addEntity(Entity entity) {
	}
}
