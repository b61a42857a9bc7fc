// Stand-in for the bundled JSON reader's node builder, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface Event {
	Resource resolveBase();
}
