// Stand-in for the disconnect screen, which no file of the tree holds: the title, the reason and its details, and a button back to the title screen.
package unnamed;

public class DisconnectedScreen extends Screen {
	private String title;
	private String reason;
	private Object[] args;
	public DisconnectedScreen(String title, String reason, Object... args) {
		this.title = title;
		this.reason = reason;
		this.args = args;
	}
	public void onInit() {
		this.buttons.add(new MenuButton(0, this.width / 2 - 100, this.height / 4 + 120, "Back to Title Screen"));
	}
	protected void onButtonClicked(MenuButton button) {
		this.mc.displayGuiScreen(new TitleScreen());
	}
	protected void handleKeyTyped(char c, int key) {
	}
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		this.renderBackground();
		this.drawCenteredString(this.renderer, this.title, this.width / 2, this.height / 2 - 50, 11184810);
		this.drawCenteredString(this.renderer, this.reason, this.width / 2, this.height / 2 - 10, 16777215);
		for (int i = 0; this.args != null && i < this.args.length; ++i) {
			this.drawCenteredString(this.renderer, String.valueOf(this.args[i]), this.width / 2, this.height / 2 + 10 + i * 10, 16777215);
		}
		super.drawButtons(mouseX, mouseY, partialTicks);
	}
}
