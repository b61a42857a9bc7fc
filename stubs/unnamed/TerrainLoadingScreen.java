// Stand-in for the terrain-loading screen shown on join and respawn, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TerrainLoadingScreen extends Screen {
	private ClientNetHandler netHandler;
	public TerrainLoadingScreen(ClientNetHandler netHandler) {
		this.netHandler = netHandler;
	}
}
