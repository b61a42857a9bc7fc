// Stand-in for the chat screen, which no file of the tree holds: a line of text sent through the player as chat (or a command) on Enter.
package unnamed;

import org.lwjgl.input.Keyboard;

public class GuiChat extends Screen {
	protected TextField inputField;
	private String[] completions;
	private String initialText = "";
	public GuiChat() {
	}
	public GuiChat(String initialText) {
		this.initialText = initialText;
	}
	public void setCompletions(String[] completions) {
		this.completions = completions;
	}
	public void onInit() {
		Keyboard.enableRepeatEvents(true);
		this.inputField = new TextField(this.renderer, 4, this.height - 12, this.width - 4, 12);
		this.inputField.setMaxStringLength(100);
		this.inputField.setFocused(true);
		this.inputField.setText(this.initialText);
	}
	public void onUpdate() {
		Keyboard.enableRepeatEvents(false);
	}
	public void onClose() {
		this.inputField.updateCursorCounter();
	}
	protected void handleKeyTyped(char c, int key) {
		if (key == Keyboard.KEY_RETURN) {
			String text = this.inputField.getText().trim();
			if (text.length() > 0) {
				this.mc.ingameGui.getChatGui().addSentHistory(text);
				this.mc.player.sendChatMessage(text);
			}
			this.mc.displayGuiScreen(null);
		} else if (key == Keyboard.KEY_ESCAPE) {
			super.handleKeyTyped(c, key);
		} else {
			// Here Tab and the arrow keys just reach the field; the real chat completes names on
			// Tab and recalls sent lines on up and down.
			this.inputField.textboxKeyTyped(c, key);
		}
	}
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		drawRect(2, this.height - 14, this.width - 2, this.height - 2, Integer.MIN_VALUE);
		this.inputField.drawTextBox();
		super.drawButtons(mouseX, mouseY, partialTicks);
	}
	public boolean shouldPauseGame() {
		return false;
	}
}
