// Stand-in for the option slider button, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GuiOptionSlider extends MenuButton {
}
