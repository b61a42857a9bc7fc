// Stand-in for the random block chooser for structure fills, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class BlockSelector {
}
