// Stand-in for the demo-mode server world, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockVariant extends WorldState {
	/**
	 * Seed 0 and no bonus chest here, unlike the real demo settings.
	 */
	public static BlockSettings defaultSettings = new BlockSettings(0L, GameMode.SURVIVAL, true, false, Properties2.DEFAULT);
	public BlockVariant(net.minecraft.a server, WorldSaveHandler2 saveHandler, String name, int dimension, Profiler profiler) {
		super(server, saveHandler, name, dimension, defaultSettings, profiler);
	}
}
