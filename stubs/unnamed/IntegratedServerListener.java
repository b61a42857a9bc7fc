// Stand-in for the network listener of the integrated server, which no file of the tree holds: it pairs the client's in-memory connection with one of its own, logs the player in on the server's tick and passes on what each connection received.
package unnamed;

public class IntegratedServerListener extends ServerListener {
	private final java.util.List pendingLogins = java.util.Collections.synchronizedList(new java.util.ArrayList());
	public void attachNetwork(IntegratedNetworkManager connection, String username) {
		IntegratedNetworkManager serverSide = new IntegratedNetworkManager(null);
		serverSide.peer = connection;
		connection.peer = serverSide;
		this.pendingLogins.add(new Object[]{serverSide, username});
	}
	private final net.minecraft.a server;
	private boolean gamePaused;
	public IntegratedServerListener(net.minecraft.a server) throws java.io.IOException {
		this.server = server;
	}
	public boolean checkLoaded() {
		return this.gamePaused;
	}
	public void setGamePaused(boolean paused) {
		this.gamePaused = paused;
	}
	private final java.util.List lanConnections = java.util.Collections.synchronizedList(new java.util.ArrayList());
	// the world opened to the LAN: a TCP port on this machine, whose connections log in on the server's tick (PendingConnection); they close when the server stops
	public String openPort() throws java.io.IOException {
		final java.net.ServerSocket serverSocket = new java.net.ServerSocket(0);
		new Thread("LAN listen thread") {
			public void run() {
				IntegratedServerListener.this.acceptConnections(serverSocket);
			}
		}.start();
		return String.valueOf(serverSocket.getLocalPort());
	}
	private void acceptConnections(java.net.ServerSocket serverSocket) {
		try {
			serverSocket.setSoTimeout(500);
			while (!this.server.isServerStopped()) {
				try {
					this.lanConnections.add(new PendingConnection(this.server, serverSocket.accept()));
				} catch (java.net.SocketTimeoutException e) {
				}
			}
			serverSocket.close();
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < this.lanConnections.size(); ++i) {
			((PendingConnection)this.lanConnections.get(i)).connection.disconnect("Server closed");
		}
	}
	public void networkTick() {
		while (!this.pendingLogins.isEmpty()) {
			Object[] login = (Object[])this.pendingLogins.remove(0);
			this.server.getConfigurationManager().initializeConnectionToPlayer((IntegratedNetworkManager)login[0], (String)login[1]);
		}
		for (int i = 0; i < this.lanConnections.size(); ++i) {
			((PendingConnection)this.lanConnections.get(i)).tick();
		}
		java.util.List players = this.server.getConfigurationManager().playerEntityList;
		for (int i = 0; i < players.size(); ++i) {
			((ServerPlayer)players.get(i)).netHandler.networkTick();
		}
		this.server.getConfigurationManager().tick();
	}
}
