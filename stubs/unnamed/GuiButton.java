// Stand-in for the small options button bound to an option, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GuiButton extends MenuButton {
	private final LineKind option;
	public GuiButton(int slot, int x, int y, String label) {
		this(slot, x, y, null, label);
	}
	public GuiButton(int slot, int x, int y, LineKind option, String label) {
		super(slot, x, y, 150, 20, label);
		this.option = option;
	}
	public LineKind getOption() {
		return this.option;
	}
}
