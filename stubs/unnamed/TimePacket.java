// Stand-in for the world time packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TimePacket extends Packet {
	public long time;
	public long dayTime;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.time = stream.readLong();
		this.dayTime = stream.readLong();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeLong(this.time);
		stream.writeLong(this.dayTime);
	}
}
