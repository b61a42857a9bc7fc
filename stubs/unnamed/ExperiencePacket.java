// Stand-in for the experience packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ExperiencePacket extends Packet {
	public float experience;
	public int totalExperience;
	public int level;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.experience = stream.readFloat();
		this.totalExperience = stream.readInt();
		this.level = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeFloat(this.experience);
		stream.writeInt(this.totalExperience);
		stream.writeInt(this.level);
	}
}
