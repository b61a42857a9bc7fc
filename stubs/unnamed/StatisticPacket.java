// Stand-in for the statistic increment packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StatisticPacket extends Packet {
	public int statId;
	public int amount;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
