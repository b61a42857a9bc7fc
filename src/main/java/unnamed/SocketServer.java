/*
 * Abstract base for a Runnable server that runs on its own thread. It records the datagram and
 * server sockets it is given, so that closeSockets can shut them all down in one pass. Logging and
 * the port are passed through to the LoggingServer.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SocketServer implements Runnable {
	protected boolean running;
	protected LoggingServer log;
	protected Thread thread;
	protected int retryLimit;
	protected List datagramSockets;
	protected List serverSockets;
	private static final String[] strings;

	SocketServer(LoggingServer server) {
		this.running = false;
		this.retryLimit = 5;
		this.datagramSockets = new ArrayList();
		this.serverSockets = new ArrayList();
		this.log = server;
		if(this.log.isDebugEnabled()) {
			this.logError(strings[2]);
		}

	}

	/**
	 * Creates and starts a thread on this object's run method, then marks the server as running.
	 */
	public synchronized void start() {
		this.thread = new Thread(this);
		this.thread.start();
		this.running = true;
	}

	public boolean isRunning() {
		return this.running;
	}

	protected void logInfo(String message) {
		this.log.logInfo(message);
	}

	protected void logWarning(String message) {
		this.log.logWarning(message);
	}

	protected void logError(String message) {
		this.log.logError(message);
	}

	protected void logDebug(String message) {
		this.log.logDebug(message);
	}

	protected int getPort() {
		return this.log.getPort();
	}

	protected void registerDatagramSocket(DatagramSocket socket) {
		this.logInfo(strings[1] + socket);
		this.datagramSockets.add(socket);
	}

	/**
	 * Returns true only if this call did the close. The log line is written before the null check,
	 * so null is logged too.
	 */
	protected boolean closeDatagramSocket(DatagramSocket socket, boolean removeFromList) {
		this.logInfo(strings[0] + socket);
		if(null == socket) {
			return false;
		} else {
			boolean closed = false;
			if(!socket.isClosed()) {
				socket.close();
				closed = true;
			}

			// closeSockets passes false because it is iterating these lists, and removing from an
			// ArrayList during that iteration would throw ConcurrentModificationException. It
			// clears each list afterwards instead.
			if(removeFromList) {
				this.datagramSockets.remove(socket);
			}

			return closed;
		}
	}

	protected boolean closeServerSocket(ServerSocket socket) {
		return this.closeServerSocket(socket, true);
	}

	protected boolean closeServerSocket(ServerSocket socket, boolean removeFromList) {
		this.logInfo(strings[0] + socket);
		if(null == socket) {
			return false;
		} else {
			boolean closed = false;

			try {
				if(!socket.isClosed()) {
					socket.close();
					closed = true;
				}
			} catch (IOException e) {
				this.logError(strings[3] + e.getMessage());
			}

			if(removeFromList) {
				this.serverSockets.remove(socket);
			}

			return closed;
		}
	}

	protected void closeAll() {
		this.closeSockets(false);
	}

	/**
	 * Counts only the sockets this pass actually closed. The count is logged only when logCount is
	 * set and at least one socket was closed, and closeAll never sets it.
	 */
	protected void closeSockets(boolean logCount) {
		int closedCount = 0;
		Iterator iterator = this.datagramSockets.iterator();

		while(iterator.hasNext()) {
			if(this.closeDatagramSocket((DatagramSocket)iterator.next(), false)) {
				++closedCount;
			}
		}

		this.datagramSockets.clear();
		iterator = this.serverSockets.iterator();

		while(iterator.hasNext()) {
			if(this.closeServerSocket((ServerSocket)iterator.next(), false)) {
				++closedCount;
			}
		}

		this.serverSockets.clear();
		if(logCount && 0 < closedCount) {
			this.logError(strings[4] + closedCount + strings[5]);
		}
	}

	static {
		// XOR-decodes the string constants with a repeating five-value key
		String[] encoded = new String[]{"", "", "", "", "", ""};
		strings = new String[encoded.length];

		for(int n = 0; n < encoded.length; ++n) {
			char[] chars = encoded[n].toCharArray();
			int index = 0;

			while (index < chars.length) {
				int key;
				switch(index % 5) {
				case 0:
					key = 19;
					break;
				case 1:
					key = 91;
					break;
				case 2:
					key = 33;
					break;
				case 3:
					key = 1;
					break;
				default:
					key = 24;
				}

				chars[index] = (char)(chars[index] ^ key);
				++index;
			}

			strings[n] = new String(chars).intern();
		}
	}
}
