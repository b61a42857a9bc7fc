// Stand-in for the LAN announcement thread, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class LanPinger extends Thread {
	private final String motd;
	private final String address;
	public LanPinger(String motd, String address) {
		this.motd = motd;
		this.address = address;
	}
}
