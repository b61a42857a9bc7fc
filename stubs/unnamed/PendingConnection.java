// Stand-in for the server's handler of a TCP connection that is logging in, which no file of the tree holds: the client's handshake (RecordEntry) names the player and is answered with the encryption request (the world is offline: no server id, so the client asks the sign-in service nothing); the returned token is checked and the shared secret confirmed; the client's BytePacket(0) then logs the player in through the player list as the local player is.
package unnamed;

public class PendingConnection extends PacketHandler {
	private final net.minecraft.a server;
	public final TcpNetworkManager connection;
	private final byte[] verifyToken = new byte[4];
	private String username;
	private boolean finished;
	public PendingConnection(net.minecraft.a server, java.net.Socket socket) throws java.io.IOException {
		this.server = server;
		this.connection = new TcpNetworkManager(socket, "Server", this);
		this.connection.privateKey = server.getKeyPair().getPrivate();
		new java.util.Random().nextBytes(this.verifyToken);
	}
	// on the server's tick, until the player is logged in or gone
	public void tick() {
		// There is no login time limit here; the game's login handler disconnects a connection
		// that has not logged in within 600 ticks.
		if (!this.finished) {
			this.connection.flush();
		}
	}
	public boolean isSkippable() {
		return false;
	}
	public void visit(Packet packet) {
		if (packet instanceof RecordEntry) {
			this.username = ((RecordEntry)packet).getName();
			EncryptionRequest request = new EncryptionRequest();
			// Empty here; in offline mode the game sends a single dash as the server id.
			request.serverId = "";
			request.publicKey = this.server.getKeyPair().getPublic();
			request.verifyToken = this.verifyToken;
			this.connection.send(request);
		} else if (packet instanceof BytePacket && ((BytePacket)packet).value == 0 && this.username != null) {
			this.finished = true;
			this.server.getConfigurationManager().initializeConnectionToPlayer(this.connection, this.username);
		}
	}
	public void visit(EncryptedSecretPacket packet) {
		if (java.util.Arrays.equals(this.verifyToken, packet.decryptToken(this.server.getKeyPair().getPrivate()))) {
			this.connection.send(new EncryptedSecretPacket());
		} else {
			this.connection.disconnect("Invalid token");
		}
	}
	public void visit(String reason, Object[] args) {
		this.finished = true;
	}
}
