// Stand-in for the window property, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ProgressBarPacket extends Packet {
	public int windowId;
	public int bar;
	public int value;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		// The game sends a byte window id and short bar and value.
		this.windowId = stream.readInt();
		this.bar = stream.readInt();
		this.value = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.windowId);
		stream.writeInt(this.bar);
		stream.writeInt(this.value);
	}
}
