// Stand-in for the slab block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class HalfBlock extends Block {
}
