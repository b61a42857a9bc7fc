/*
 * Extends the chat screen with one extra button and its own key handling. The button in slot 1 and
 * key code 1 both send a player action packet with action 3, and key code 28 submits the trimmed
 * chat text. Every other key or button falls through to the chat screen.
 */
package unnamed;

public class QuitConfirmScreen extends GuiChat {

	private static final String label;

	@Override
	public void onInit() {
		super.onInit();
		Translator langMgr = Translator.getInstance();
		// Placed 100 left of the middle and 40 pixels above the bottom, labelled with the
		// translated static label.
		this.buttons.add(new MenuButton(1, this.width / 2 - 100, this.height - 40, langMgr.translate(label)));
	}

	@Override
	protected void handleKeyTyped(char key, int keyCode) {
		boolean flag = Block.enabled;

		if (!flag) {
			if (keyCode == 1) {
				this.sendDisconnectPacket();
				return;
			}
		}

		if (keyCode == 28) {
			String s = this.inputField.getText();
			// Empty trimmed text is not sent, but the field is still cleared and the chat scroll
			// reset.
			s = s.trim();

			if (!flag) {
				if (s.length() > 0) {
					this.mc.player.sendChatMessage(s);
				}

				this.inputField.setText("");
				this.mc.ingameGui.getChatGui().resetScroll();
			}

			if (!flag) {
				return;
			}
		}

		// Reached for every key other than the two handled above, so normal typing still edits the
		// input field.
		super.handleKeyTyped(key, keyCode);
	}

	@Override
	protected void onButtonClicked(MenuButton button) {
		if (button.slot == 1) {
			this.sendDisconnectPacket();
		} else {
			super.onButtonClicked(button);
		}
	}

	private void sendDisconnectPacket() {
		this.mc.player.sendQueue.sendPacket(new PlayerActionPacket(this.mc.player, 3));
	}

	// Strings are stored XOR-masked with a five-value rolling key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			int key;

			switch (i % 5) {
				case 0:
					key = 124;
					break;
				case 1:
					key = 74;
					break;
				case 2:
					key = 108;
					break;
				case 3:
					key = 26;
					break;
				default:
					key = 116;
					break;
			}

			chars[i] = (char) (chars[i] ^ key);
		}

		return new String(chars).intern();
	}

	static {
		// Runs once at class load, so every instance shares the decoded label.
		label = decode("");
	}
}
