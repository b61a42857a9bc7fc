// Stand-in for the tree-builder scope for a named field, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NamedScope implements Listener2 {
}
