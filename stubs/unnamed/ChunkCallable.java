// Stand-in for the crash-report detail of the world's chunk stats, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ChunkCallable implements java.util.concurrent.Callable {
	final World world;
	public ChunkCallable(World world) {
		this.world = world;
	}
	public Object call() {
		return this.world.getProviderName();
	}
}
