// Stand-in for the network listener of the integrated server, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class IntegratedServerListener extends ServerListener {
	public void attachNetwork(IntegratedNetworkManager connection, String username) {
		// the integrated server's login side is absent from the tree
	}
	private final net.minecraft.a server;
	private boolean gamePaused;
	public IntegratedServerListener(net.minecraft.a server) throws java.io.IOException {
		this.server = server;
	}
	public boolean checkLoaded() {
		return this.gamePaused;
	}
	public String openPort() throws java.io.IOException {
		return null;
	}
}
