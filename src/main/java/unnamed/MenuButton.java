/*
 * Draws a clickable button from two halves of a 200-pixel-wide texture strip and centres its label
 * on top. render also records whether the mouse was over the button, and isHovered reports that
 * until the next render. Subclasses hook in through renderBg, onDrag and onRelease, which do
 * nothing here.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class MenuButton extends Gui {

	public int width = 200;
	protected int height = 20;
	public int x;
	public int y;
	public String label;
	public int slot;
	public boolean enabled = true;
	public boolean visible = true;
	protected boolean hovered;
	private static final String texturePath;

	// XOR-decoded string constant
	static {
		char[] chars = "".toCharArray();
		for(int i = 0; i < chars.length; ++i) {
			int key;
			switch(i % 5) {
			case 0:
				key = 17;
				break;
			case 1:
				key = 1;
				break;
			case 2:
				key = 18;
				break;
			case 3:
				key = 48;
				break;
			default:
				key = 2;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		texturePath = new String(chars).intern();
	}

	public MenuButton(int slot, int x, int y, String label) {
		this(slot, x, y, 200, 20, label);
	}

	public MenuButton(int slot, int x, int y, int width, int height, String label) {
		this.slot = slot;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.label = label;
	}

	protected int getHoverState(boolean hovered) {
		// State 0 is disabled, 1 is normal and 2 is hovered; render uses the state to pick the
		// texture row.
		int state = 1;
		if(!this.enabled) {
			state = 0;
		} else if(hovered) {
			state = 2;
		}

		return state;
	}

	public void render(Minecraft minecraft, int mouseX, int mouseY) {
		if(this.visible) {
			UnicodeFontRenderer texts = minecraft.fontRenderer;
			// 3553 is the OpenGL GL_TEXTURE_2D target.
			GL11.glBindTexture(3553, minecraft.textureManager.loadTexture(texturePath));
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
			int hoverState = this.getHoverState(this.hovered);
			// Each state row is 20 pixels tall, starting at v 46. The right half is taken from the
			// strip's right end, so a 100-wide button uses texture x 0 to 50 and 150 to 200 and
			// keeps both borders.
			this.drawTexturedModalRect(this.x, this.y, 0, 46 + hoverState * 20, this.width / 2, this.height);
			this.drawTexturedModalRect(this.x + this.width / 2, this.y, 200 - this.width / 2, 46 + hoverState * 20, this.width / 2, this.height);
			this.renderBg(minecraft, mouseX, mouseY);
			int textColor = 14737632;
			if(!this.enabled) {
				textColor = -6250336;
			} else if(this.hovered) {
				textColor = 16777120;
			}

			// (height - 8) / 2 centres 8-pixel-high text vertically, so a 20-high button draws it
			// 6 pixels down.
			this.drawCenteredString(texts, this.label, this.x + this.width / 2, this.y + (this.height - 8) / 2, textColor);
		}
	}

	protected void renderBg(Minecraft minecraft, int x, int y) {
	}

	public void onDrag(int x, int y) {
	}

	public boolean isMouseOver(Minecraft minecraft, int x, int y) {
		// Unlike the hovered flag, this checks the point at call time and also requires the button
		// to be enabled and visible.
		return this.enabled && this.visible && x >= this.x && y >= this.y && x < this.x + this.width && y < this.y + this.height;
	}

	public boolean isHovered() {
		return this.hovered;
	}

	public void onRelease(int mouseX, int mouseY) {
	}
}
