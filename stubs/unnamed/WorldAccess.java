// Stand-in for the world listener, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface WorldAccess {
}
