// Stand-in for the LAN announcement thread, which no file of the tree holds: every 1.5 seconds, until interrupted, it sends the world's message of the day and address in a datagram to the announcement address. That address is a hidden (empty) string, which names this machine.
package unnamed;

public class LanPinger extends Thread {
	private static final String group = "";
	private static final int port = 45454;
	private final String motd;
	private final String address;
	public LanPinger(String motd, String address) {
		this.motd = motd;
		this.address = address;
		this.setDaemon(true);
	}
	public void run() {
		java.net.DatagramSocket socket = null;
		try {
			socket = new java.net.DatagramSocket();
			java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
			java.io.DataOutputStream stream = new java.io.DataOutputStream(bytes);
			stream.writeUTF(this.motd);
			stream.writeUTF(this.address);
			byte[] data = bytes.toByteArray();
			while (!this.isInterrupted()) {
				socket.send(new java.net.DatagramPacket(data, data.length, java.net.InetAddress.getByName(group), port));
				Thread.sleep(1500L);
			}
		} catch (InterruptedException e) {
		} catch (java.io.IOException e) {
			e.printStackTrace();
		} finally {
			if (socket != null) {
				socket.close();
			}
		}
	}
}
