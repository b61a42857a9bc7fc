// Stand-in for the read access to the blocks of a world, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface BlockAccess {
}
