// Stand-in for the array-node builder of the text-tree builder, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GroupEvent implements Event, Sink {
	private final java.util.List children = new java.util.ArrayList();
	public void handle(Event event) {
		this.children.add(event);
	}
	public Resource resolveBase() {
		return null;
	}
}
