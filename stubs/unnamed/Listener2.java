// Stand-in for the bundled JSON reader's open container scope, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface Listener2 {
	void addChild(Event event);
	void addChild(OutgoingPacket field);
}
