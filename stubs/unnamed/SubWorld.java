// Stand-in for the server world of another dimension sharing the main world's data, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SubWorld extends WorldState {
	private final WorldState parent;
	public SubWorld(net.minecraft.a server, WorldSaveHandler2 saveHandler, String name, int dimension, BlockSettings settings, WorldState parent, Profiler profiler) {
		super(server, saveHandler, name, dimension, settings, profiler);
		this.parent = parent;
		this.worldInfo = new WorldInfoWrapper(parent.getWorldInfo2());
	}
	// the main world's world info (and spawn) serve: no spawn of its own to look for
	protected void initialize(BlockSettings settings) {
		this.worldInfo.setInitialized(true);
	}
}
