// Stand-in for the socket connection, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TcpNetworkManager implements PacketConnection {
	public static final java.util.concurrent.atomic.AtomicInteger activeThreads = new java.util.concurrent.atomic.AtomicInteger();
	private final java.net.Socket socket;
	private final String name;
	private PacketHandler handler;
	private java.io.DataOutputStream outputStream;
	private final java.util.List sendQueue = java.util.Collections.synchronizedList(new java.util.ArrayList());
	private final java.util.List receiveQueue = java.util.Collections.synchronizedList(new java.util.ArrayList());
	private volatile boolean running = true;
	private volatile boolean terminating;
	public TcpNetworkManager(java.net.Socket socket, String name, PacketHandler handler) throws java.io.IOException {
		this.socket = socket;
		this.name = name;
		this.handler = handler;
		this.outputStream = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream(), 5120));
	}
	static boolean isConnected(TcpNetworkManager manager) {
		return manager.running;
	}
	static boolean hasQueuedData(TcpNetworkManager manager) {
		return !manager.sendQueue.isEmpty();
	}
	static java.io.DataOutputStream getOutputStream(TcpNetworkManager manager) {
		return manager.outputStream;
	}
	static boolean isSocketClosed(TcpNetworkManager manager) {
		return manager.terminating;
	}
	static void handleError(TcpNetworkManager manager, Exception e) {
		manager.disconnect(e.toString(), new Object[]{e});
	}
	public void handle(PacketHandler handler) {
		this.handler = handler;
	}
	public void send(Packet packet) {
		if (!this.terminating) {
			this.sendQueue.add(packet);
		}
	}
	public void processPackets() {
	}
	public void flush() {
		while (!this.receiveQueue.isEmpty()) {
			((Packet)this.receiveQueue.remove(0)).handle(this.handler);
		}
	}
	public java.net.SocketAddress getRemoteAddress() {
		return this.socket.getRemoteSocketAddress();
	}
	public void tick() {
	}
	public int getPing() {
		return 0;
	}
	public void disconnect(String reason, Object... args) {
		if (this.running) {
			this.terminating = true;
			this.running = false;
			try {
				this.socket.close();
			} catch (java.io.IOException ignored) {
			}
		}
	}
	public void wakeup() {
	}
}
