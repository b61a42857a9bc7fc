// Stand-in for the door block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DoorBlock extends Block {
}
