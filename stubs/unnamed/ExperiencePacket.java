// Stand-in for the experience packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ExperiencePacket extends Packet {
	public float experience;
	public int totalExperience;
	public int level;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
