/*
 * Base class for full-window menu screens. It holds the game client, the screen size, a list of
 * MenuButton objects and click-tracking state, and turns raw LWJGL mouse and keyboard events into
 * calls to overridable hooks. initScreen must run first, since it stores the client, size and font
 * renderer that the other methods read, and then calls onInit so subclasses can fill the button
 * list. handleInput drains the mouse queue and then the keyboard queue; mouse events are mapped to
 * screen coordinates and routed to click, release or drag handlers, and key presses go to
 * handleKeyTyped. Static helpers give clipboard access and modifier-key checks.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class Screen extends Gui {
	public static final boolean isMac;
	private static final String[] strings;
	protected Minecraft mc;

	protected List buttons = new ArrayList();

	public int width;
	public int height;
	protected UnicodeFontRenderer renderer;
	public ParticleRenderer overlay;
	public boolean pendingUpdate = false;
	/**
	 * Button that got the last left press; handleMouseRelease notifies it and then clears it.
	 */
	private MenuButton pressedButton = null;
	/**
	 * Button of the last handled press, or -1 after a handled release; only a value other than -1
	 * lets drag events through.
	 */
	private int mouseButton = 0;
	private long lastClickTime = 0L;
	/**
	 * Number of presses currently held, updated only while gameSettings.ac is set.
	 */
	private int clickCount = 0;

	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		for (int i = 0; i < this.buttons.size(); ++i) {
			MenuButton button = (MenuButton) this.buttons.get(i);
			button.render(this.mc, mouseX, mouseY);
		}

	}

	protected void handleKeyTyped(char c, int key) {
		// Key code 1 is Escape in LWJGL; it closes the screen by showing none and hands control
		// back to the game.
		if (key == 1) {
			this.mc.displayGuiScreen((Screen) null);
			this.mc.returnToGame();
		}

	}

	public static String getClipboardText() {
		try {
			Transferable e = Toolkit.getDefaultToolkit().getSystemClipboard().getContents((Object) null);
			// Any exception, such as a clipboard that is unavailable or busy, yields an empty
			// string, as does content that is not text.
			return e != null && e.isDataFlavorSupported(DataFlavor.stringFlavor) ? (String) e.getTransferData(DataFlavor.stringFlavor) : "";
		} catch (Exception e) {
			return "";
		}
	}

	public static void setClipboardText(String par0Str) {
		try {
			StringSelection e = new StringSelection(par0Str);
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(e, null);
		} catch (Exception exception) {
			;
		}

	}

	public static boolean isCtrlKeyDown() {
		// On Mac, Return pressed with no typed character counts as control, matching the remap in
		// processKeyboard.
		final boolean c = Keyboard.isKeyDown(28) && Keyboard.getEventCharacter() == 0;
		// 29 and 157 are the left and right Control keys; on Mac the two Meta keys 219 and 220
		// count as well.
		return Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157) || (isMac && (c
				|| Keyboard.isKeyDown(219) || Keyboard.isKeyDown(220)));
	}

	public static boolean isShiftKeyDown() {
		return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
	}

	protected void handleMouseClick(int param1, int param2, int param3) {
		if (param3 == 0) {
			for (int i = 0; i < this.buttons.size(); ++i) {
				MenuButton button = (MenuButton) this.buttons.get(i);
				// The loop does not stop at the first hit, so with overlapping buttons each one
				// under the cursor plays the sound and gets onButtonClicked, and pressedButton
				// ends as the last of them in list order.
				if (button.isMouseOver(this.mc, param1, param2)) {
					this.pressedButton = button;
					this.mc.soundManager.playSound(strings[0], 1.0F, 1.0F);
					this.onButtonClicked(button);
				}
			}
		}

	}

	protected void handleMouseRelease(int par1, int par2, int par3) {
		if (this.pressedButton != null && par3 == 0) {
			this.pressedButton.onRelease(par1, par2);
			this.pressedButton = null;
		}

	}

	protected void handleMouseDrag(int mouseX, int mouseY, int mouseButton, long heldTime) {
	}

	protected void onButtonClicked(MenuButton button) {
	}

	/**
	 * Must be called before the screen handles input or draws. Buttons are cleared before onInit
	 * so that reopening or resizing rebuilds the list instead of appending to it.
	 */
	public void initScreen(Minecraft par1Minecraft, int par2, int par3) {
		this.overlay = new ParticleRenderer(par1Minecraft);
		this.mc = par1Minecraft;
		this.renderer = par1Minecraft.fontRenderer;
		this.width = par2;
		this.height = par3;
		this.buttons.clear();
		this.onInit();
	}

	public void onInit() {
	}

	public void handleInput() {
		while (Mouse.next()) {
			this.processMouse();
		}

		while (Keyboard.next()) {
			this.processKeyboard();
		}

	}

	public void processMouse() {
		// LWJGL reports window pixels with the origin at the bottom left; this scales them to
		// screen units and flips Y. For example, width 427 with displayWidth 854 and event X 200
		// gives 100; height 240 with displayHeight 480 and event Y 0 gives 240 - 0 - 1 = 239.
		int mouseX = Mouse.getEventX() * this.width / this.mc.displayWidth;
		int mouseY = this.height - Mouse.getEventY() * this.height / this.mc.displayHeight - 1;
		int buttonState = Mouse.getEventButtonState() ? 1 : 0;
		if (buttonState != 0) {
			// with mc.tI.ac set, overlapping presses are counted and only the first one is handled
			if (this.mc.gameSettings.ac && this.clickCount++ > 0) {
				return;
			}

			this.mouseButton = Mouse.getEventButton();
			this.lastClickTime = Minecraft.getSystemTime();
			this.handleMouseClick(mouseX, mouseY, this.mouseButton);
			return;
		}

		if (Mouse.getEventButton() != -1) {
			// Each release lowers the count, and only the one that brings it to 0 is handled, so
			// two held presses give one click and one release.
			if (this.mc.gameSettings.ac && --this.clickCount > 0) {
				return;
			}

			this.mouseButton = -1;
			this.handleMouseRelease(mouseX, mouseY, Mouse.getEventButton());
			return;
		}

		// Events with no button are moves; they are reported as drags only while a press is held
		// and a click time exists, with the held time in milliseconds.
		if (this.mc.gameSettings.ac && this.mouseButton != -1) {
			if (this.lastClickTime > 0L) {
				this.handleMouseDrag(mouseX, mouseY, this.mouseButton,
						Minecraft.getSystemTime() - this.lastClickTime);
			}
		}
	}

	public void processKeyboard() {
		if (Keyboard.getEventKeyState()) {
			int i = Keyboard.getEventKey();
			char c = Keyboard.getEventCharacter();
			// Key 87 is F11; it toggles fullscreen and never reaches handleKeyTyped.
			if (i == 87) {
				this.mc.toggleFullscreen();
			} else {
				// Return with no character on Mac is passed on as left Control.
				if (isMac && i == 28 && c == 0) {
					i = 29;
				}

				this.handleKeyTyped(c, i);
			}
		}

	}

	public void onClose() {
	}

	public void onUpdate() {
	}

	public void renderBackground() {
		this.drawBackground(0);
	}

	public void drawBackground(int par1) {
		if (this.mc.world != null) {
			// With a world loaded, a translucent gradient is drawn over it; otherwise the tiled
			// texture fills the screen.
			this.drawGradientRect(0, 0, this.width, this.height, -1072689136, -804253680);
		} else {
			this.drawDirtBackground(par1);
		}

	}

	public void drawDirtBackground(int par1) {
		// GL 2896 and 2912 are lighting and fog; 3553 below is GL_TEXTURE_2D.
		GL11.glDisable(2896);
		GL11.glDisable(2912);
		Tessellator tessellator = Tessellator.instance;
		GL11.glBindTexture(3553, this.mc.textureManager.loadTexture(strings[1]));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Texture coordinates are pixels divided by 32, so the texture repeats every 32 pixels; a
		// width of 320 gives U from 0 to 10, ten tiles. par1 is added to every V to shift the
		// pattern vertically.
		float f = 32.0F;
		tessellator.startDrawingQuads();
		tessellator.setColorOpaque_I(4210752);
		tessellator.addVertexWithUV(0.0D, (double) this.height, 0.0D,
				0.0D, (double) ((float) this.height / f + (float) par1));
		tessellator.addVertexWithUV((double) this.width, (double) this.height, 0.0D,
				(double) ((float) this.width / f), (double) ((float) this.height / f + (float) par1));
		tessellator.addVertexWithUV((double) this.width, 0.0D, 0.0D,
				(double) ((float) this.width / f), (double) ((float) par1));
		tessellator.addVertexWithUV(0.0D, 0.0D, 0.0D, 0.0D,
				(double) par1);
		tessellator.draw();
	}

	public boolean shouldPauseGame() {
		return true;
	}

	public void onStateChanged(boolean par1, int par2) {
	}

	static {
		// Fills the two-entry strings table: entry 0 is the sound played on a button press, entry
		// 1 the texture bound by drawDirtBackground. Each block transforms one source string and
		// interns the result.
		String[] decoded = new String[2];
		String decodee = "";
		String decoded0;

		// each character is XORed with a repeating five-value key; at least one character is processed
		{
			char[] chars = decodee.toCharArray();
			int index = 0;

			while (index < chars.length) {
				char c1 = chars[index];
				char c2;
				switch (index % 5) {
					case 0:
						c2 = 53;
						break;
					case 1:
						c2 = 42;
						break;
					case 2:
						c2 = 75;
						break;
					case 3:
						c2 = 43;
						break;
					default:
						c2 = 15;
				}

				chars[index] = (char) (c1 ^ c2);
				++index;
			}

			decoded0 = new String(chars).intern();
		}

		decoded[0] = decoded0;
		decodee = "";

		{
			char[] chars = decodee.toCharArray();
			int index = 0;

			while (index < chars.length) {
				char c1 = chars[index];
				char c2;
				switch (index % 5) {
					case 0:
						c2 = 53;
						break;
					case 1:
						c2 = 42;
						break;
					case 2:
						c2 = 75;
						break;
					case 3:
						c2 = 43;
						break;
					default:
						c2 = 15;
				}

				chars[index] = (char) (c1 ^ c2);
				++index;
			}

			decoded0 = new String(chars).intern();
		}

		decoded[1] = decoded0;
		strings = decoded;
		// isMac comes from the client's reported OS; the Mac branches in the key handlers read it.
		isMac = Minecraft.getOs() == OperatingSystem.MACOS;
	}
}
