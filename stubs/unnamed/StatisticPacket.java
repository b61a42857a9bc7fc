// Stand-in for the statistic increment packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StatisticPacket extends Packet {
	public int statId;
	public int amount;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.statId = stream.readInt();
		// The public packet reads and writes the amount as one byte, not as an int.
		this.amount = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.statId);
		stream.writeInt(this.amount);
	}
}
