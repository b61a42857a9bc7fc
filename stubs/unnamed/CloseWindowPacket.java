// Stand-in for the close-window packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * Carries no window id here, unlike the game's packet, which sends the id of the window being
 * closed.
 */
public class CloseWindowPacket extends Packet {
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
