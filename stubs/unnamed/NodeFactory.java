// Stand-in for the static factory of the bundled JSON reader's node builders, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NodeFactory {
}
