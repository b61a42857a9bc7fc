// Stand-in for the static factory of the bundled JSON reader's node builders, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NodeFactory {
	public static GroupEvent createGroup() {
		return new GroupEvent();
	}
	public static PacketSink createMarker() {
		return new PacketSink();
	}
	public static ResourceHandle createText(String text) {
		return new ResourceHandle(text);
	}
	public static ResourceHandle createLabel(String label) {
		return new ResourceHandle(label);
	}
	public static Event createDefault() {
		return null;
	}
	public static Event createEmpty() {
		return null;
	}
	public static Event createNone() {
		return null;
	}
}
