// Stand-in for the server-side player's connection handler, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ServerNetHandler {
	public void sendPacket(Packet packet) {
	}
}
