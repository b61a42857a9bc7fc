// Stand-in for the node receiver of the bundled document parser, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface Sink {
	void handle(Event event);
}
