// Stand-in for the yes/no confirm screen, which no file of the tree holds: its two buttons answer the parent's onStateChanged with the screen's id.
package unnamed;

public class YesNoScreen extends Screen {
	private Screen parent;
	private String firstLine;
	private String secondLine;
	private int id;
	public YesNoScreen(Screen parent, String firstLine, String secondLine, int id) {
		this.parent = parent;
		this.firstLine = firstLine;
		this.secondLine = secondLine;
		this.id = id;
	}
	public void onInit() {
		// The labels are fixed English text here, while the real confirm screen looks them up
		// through its translation table.
		this.buttons.add(new MenuButton(0, this.width / 2 - 155, this.height / 6 + 96, 150, 20, "Yes"));
		this.buttons.add(new MenuButton(1, this.width / 2 + 5, this.height / 6 + 96, 150, 20, "No"));
	}
	protected void onButtonClicked(MenuButton button) {
		this.parent.onStateChanged(button.slot == 0, this.id);
	}
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		this.renderBackground();
		this.drawCenteredString(this.renderer, this.firstLine == null ? "" : this.firstLine, this.width / 2, 70, 16777215);
		this.drawCenteredString(this.renderer, this.secondLine == null ? "" : this.secondLine, this.width / 2, 90, 16777215);
		super.drawButtons(mouseX, mouseY, partialTicks);
	}
}
