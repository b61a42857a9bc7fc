// Stand-in for the icon button of the title screen opening the language screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class LanguageButton extends MenuButton {
	public LanguageButton(int slot, int x, int y) {
		super(slot, x, y, 20, 20, "");
	}
}
