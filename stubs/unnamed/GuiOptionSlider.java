// Stand-in for the option slider button, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * Dragging changes nothing here; the real slider moves sliderValue and sets the option.
 */
public class GuiOptionSlider extends MenuButton {
	private final LineKind option;
	public float sliderValue;
	public GuiOptionSlider(int slot, int x, int y, LineKind option, String label, float sliderValue) {
		super(slot, x, y, 150, 20, label);
		this.option = option;
		this.sliderValue = sliderValue;
	}
}
