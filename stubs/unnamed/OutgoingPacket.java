// Stand-in for the bundled JSON reader's field builder, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class OutgoingPacket {
	private Event name;
	private Event value;
	public static OutgoingPacket create() {
		return new OutgoingPacket();
	}
	public OutgoingPacket withName(Event name) {
		this.name = name;
		return this;
	}
	public OutgoingPacket withValue(Event value) {
		this.value = value;
		return this;
	}
}
