// Stand-in for the solid metal/gem storage block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StorageBlock extends Block {
}
