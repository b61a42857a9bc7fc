// Stand-in for the attach-entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AttachEntityPacket extends Packet {
	public int riderId;
	public int vehicleId;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.riderId = stream.readInt();
		this.vehicleId = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.riderId);
		stream.writeInt(this.vehicleId);
	}
}
