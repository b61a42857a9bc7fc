// Stand-in for the tree-builder scope for a named field, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NamedScope implements Listener2 {
	private final TreeBuilder owner;
	private final OutgoingPacket field;
	public NamedScope(TreeBuilder owner, OutgoingPacket field) {
		this.owner = owner;
		this.field = field;
	}
	public void addChild(Event event) {
		this.field.withValue(event);
	}
	public void addChild(OutgoingPacket field) {
		throw new UnsupportedOperationException();
	}
}
