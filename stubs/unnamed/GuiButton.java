// Stand-in for the small options button bound to an option, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GuiButton extends MenuButton {
}
