// Stand-in for the bookshelf, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ShelfBlock extends Block {
}
