// Stand-in for the array-node builder of the document-tree parser, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PacketSink implements Event {
	private final java.util.List fields = new java.util.ArrayList();
	public void accept(OutgoingPacket field) {
		this.fields.add(field);
	}
	public Resource resolveBase() {
		return null;
	}
}
