// Stand-in for the crash-report detail, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockUpdateCallable implements java.util.concurrent.Callable {
	final World world;
	final int blockId;
	public BlockUpdateCallable(World world, int blockId) {
		this.world = world;
		this.blockId = blockId;
	}
	public Object call() {
		return Integer.valueOf(this.blockId);
	}
}
