// Stand-in for the confirm screen for the title notice, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ConfirmDialog extends YesNoScreen {
	public ConfirmDialog(Screen parent, String message, int id) {
		super(parent, message, null, id);
	}
	private boolean shown;
	public void show() {
		this.shown = true;
	}
}
