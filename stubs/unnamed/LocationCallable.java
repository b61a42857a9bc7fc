// Stand-in for the crash-report detail of the world, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class LocationCallable implements java.util.concurrent.Callable {
	final World world;
	public LocationCallable(World world) {
		this.world = world;
	}
	public Object call() {
		return Integer.valueOf(this.world.players.size());
	}
}
