// Stand-in for the in-memory connection to the integrated server, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class IntegratedNetworkManager implements PacketConnection {
	private PacketHandler handler;
	private boolean disconnected;
	public IntegratedNetworkManager peer;
	private final java.util.List received = java.util.Collections.synchronizedList(new java.util.ArrayList());
	public IntegratedNetworkManager(PacketHandler handler) {
		this.handler = handler;
	}
	public void handle(PacketHandler handler) {
		this.handler = handler;
	}
	public void send(Packet packet) {
		if (!this.disconnected && this.peer != null) {
			this.peer.received.add(packet);
		}
	}
	public void processPackets() {
	}
	public void flush() {
		while (!this.received.isEmpty()) {
			((Packet)this.received.remove(0)).handle(this.handler);
		}
	}
	public java.net.SocketAddress getRemoteAddress() {
		return null;
	}
	public void tick() {
	}
	public int getPing() {
		return 0;
	}
	public void disconnect(String reason, Object... args) {
		this.disconnected = true;
	}
	public void wakeup() {
	}
}
