// Stand-in for the furnace screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GuiContainer extends ContainerScreen {
}
