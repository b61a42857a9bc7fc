/*
 * Holds a title, a message and a progress count and draws them centred each frame until closed.
 * The setters cascade: setting the title resets the message to defaultMessage, and setting the
 * message resets progress to 0. So set the title first, then the message, then progress.
 */
package unnamed;

public class MessageScreen extends Screen implements ProgressListener {
	private String title = "";
	private String message = "";
	private int progress = 0;

	public void setTitle(String title) {
		storeTitle(title);
	}

	private boolean closed;

	/**
	 * Because this replaces the message and zeroes progress, a message or progress set earlier is
	 * lost.
	 */
	public void storeTitle(String title) {
		this.title = title;
		storeMessage(defaultMessage);
	}

	public void storeMessage(String message) {
		this.message = message;
		setProgress(0);
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void close() {
		closed = true;
	}

	/**
	 * The closed flag only takes effect here, on the next frame: that frame shows no screen and
	 * draws nothing.
	 */
	@Override
	public void drawButtons(int xm, int ym, float delta) {
		if (closed) {
			mc.displayGuiScreen((Screen) null);
			return;
		}

		renderBackground();

		drawCenteredString(renderer, title, width / 2, 70, 16777215);
		// Progress follows the message after one space; for example, message "Step" with progress
		// 4 draws "Step 4".
		drawCenteredString(renderer, message + " " + progress + "", width / 2, 90, 16777215);

		super.drawButtons(xm, ym, delta);
	}

	private static final String defaultMessage = decode("");

	// XOR-decodes an obfuscated string literal with a repeating 5-char key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 105;
				break;
			case 1:
				key = 11;
				break;
			case 2:
				key = 55;
				break;
			case 3:
				key = 21;
				break;
			default:
				key = 101;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
