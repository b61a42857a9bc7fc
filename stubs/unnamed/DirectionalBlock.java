// Stand-in for the directional block base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class DirectionalBlock extends Block {
}
