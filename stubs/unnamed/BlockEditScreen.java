// Stand-in for the container screen opened at a block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockEditScreen extends ContainerScreen {
}
