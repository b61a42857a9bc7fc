// Stand-in for the update-sign packet, which no file of the tree holds: the server's word of a sign's text, with the fields and stream code of the client's (SignUpdatePacket).
package unnamed;

public class UpdateSignPacket extends SignUpdatePacket {
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
