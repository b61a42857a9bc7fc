// Stand-in for the socket connection, which no file of the tree holds: each packet goes as its id and its own stream code (Packet), written by the tree's FlushThread and read on a thread of its own; what was read is handed to the handler on the game's tick. The login's EncryptedSecretPacket turns on the encryption of what follows in both directions.
package unnamed;

public class TcpNetworkManager implements PacketConnection {
	public static final java.util.concurrent.atomic.AtomicInteger activeThreads = new java.util.concurrent.atomic.AtomicInteger();
	private final java.net.Socket socket;
	private final String name;
	private PacketHandler handler;
	private java.io.DataInputStream inputStream;
	private java.io.DataOutputStream outputStream;
	private final java.util.List sendQueue = java.util.Collections.synchronizedList(new java.util.ArrayList());
	private final java.util.List receiveQueue = java.util.Collections.synchronizedList(new java.util.ArrayList());
	private volatile boolean running = true;
	private volatile boolean terminating;
	private String disconnectReason;
	private Object[] disconnectArgs;
	private volatile javax.crypto.SecretKey secretKey;
	// the server's key, with which it reads the client's shared secret
	public java.security.PrivateKey privateKey;
	public TcpNetworkManager(java.net.Socket socket, String name, PacketHandler handler) throws java.io.IOException {
		this.socket = socket;
		this.name = name;
		this.handler = handler;
		this.inputStream = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
		this.outputStream = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream(), 5120));
		new Thread(name + " read thread") {
			public void run() {
				while (TcpNetworkManager.this.running) {
					TcpNetworkManager.this.readPacket();
				}
			}
		}.start();
		new FlushThread(this, name + " write thread").start();
	}
	static boolean isConnected(TcpNetworkManager manager) {
		return manager.running;
	}
	// the write thread's step (FlushThread): the oldest queued packet written; false when none is left
	static boolean hasQueuedData(TcpNetworkManager manager) {
		return manager.writePacket();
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
	private boolean writePacket() {
		if (this.sendQueue.isEmpty() || !this.running) {
			return false;
		}
		Packet packet = (Packet)this.sendQueue.get(0);
		try {
			Packet.writePacket(packet, this.outputStream);
			if (packet instanceof EncryptedSecretPacket) {
				if (this.secretKey == null) {
					this.secretKey = ((EncryptedSecretPacket)packet).getSecretKey();
				}
				this.outputStream.flush();
				this.outputStream = new java.io.DataOutputStream(new java.io.BufferedOutputStream(CryptManager.encryptOutputStream(this.secretKey, this.socket.getOutputStream()), 5120));
			}
		} catch (java.io.IOException e) {
			if (!this.terminating) {
				handleError(this, e);
			}
			return false;
		}
		this.sendQueue.remove(0);
		return true;
	}
	private void readPacket() {
		try {
			Packet packet = Packet.readPacket(this.inputStream);
			if (packet instanceof EncryptedSecretPacket) {
				if (this.secretKey == null) {
					this.secretKey = ((EncryptedSecretPacket)packet).decryptSecret(this.privateKey);
				}
				this.inputStream = new java.io.DataInputStream(CryptManager.decryptInputStream(this.secretKey, this.inputStream));
			}
			this.receiveQueue.add(packet);
		} catch (Exception e) {
			if (!this.terminating) {
				handleError(this, e);
			}
		}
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
	// on the game's tick: what was read, then the end of the connection if it came
	public void flush() {
		// This drains the whole queue, while the public connection handles at most 1000 packets
		// per call.
		while (!this.receiveQueue.isEmpty()) {
			((Packet)this.receiveQueue.remove(0)).handle(this.handler);
		}
		if (!this.running && this.disconnectReason != null) {
			String reason = this.disconnectReason;
			this.disconnectReason = null;
			this.handler.visit(reason, this.disconnectArgs);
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
			this.disconnectReason = reason;
			this.disconnectArgs = args;
			this.running = false;
			try {
				this.socket.close();
			} catch (java.io.IOException ignored) {
			}
		}
	}
	/**
	 * This does nothing, while the public connection interrupts its read and write threads here.
	 */
	public void wakeup() {
	}
}
