// Stand-in for the brewing-stand screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileInventoryScreen extends ContainerScreen {
}
