// Stand-in for the entity velocity packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class VelocityPacket extends Packet {
	public int entityId;
	public int velocityX;
	public int velocityY;
	public int velocityZ;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	/**
	 * Velocities are ints here; the game's packet sends them as shorts.
	 */
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.entityId = stream.readInt();
		this.velocityX = stream.readInt();
		this.velocityY = stream.readInt();
		this.velocityZ = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.entityId);
		stream.writeInt(this.velocityX);
		stream.writeInt(this.velocityY);
		stream.writeInt(this.velocityZ);
	}
}
