/*
 * Shows a chest-style container screen whose height grows with the chest's number of nine-slot
 * rows. The constructor sizes the screen. The background draws the texture in two slices that meet
 * at the bottom of the chest rows, and the foreground labels both inventories. The texture path is
 * built in a static block that XORs each character with a key picked by its position.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class InventoryScreen extends ContainerScreen {
	private Inventory playerInventory;
	private Inventory chestInventory;
	private int rows = 0;
	private static final String TEXTURE;

	public InventoryScreen(Inventory playerInventory, Inventory chestInventory) {
		super(new ContainerChest(playerInventory, chestInventory));
		this.playerInventory = playerInventory;
		this.chestInventory = chestInventory;
		this.pendingUpdate = false;
		// This is the fixed part of the height: 222 minus six rows of 18. Integer division drops a
		// partial row, so 27 slots give 3 rows and a height of 168, and 54 slots give 222.
		int baseHeight = 222 - 108;
		this.rows = chestInventory.getSizeInventory() / 9;
		this.ySize = baseHeight + this.rows * 18;
	}

	@Override
	protected void drawForegroundLayer(int mouseX, int mouseY) {
		this.renderer.drawString(Translator.translate(this.chestInventory.getInventoryName()), 8, 6, 4210752);
		// The player label sits 94 pixels above the bottom edge, over the player inventory slice.
		this.renderer.drawString(Translator.translate(this.playerInventory.getInventoryName()), 8, this.ySize - 96 + 2, 4210752);
	}

	@Override
	protected void drawBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
		int texture = this.mc.textureManager.loadTexture(TEXTURE);
		// White at full alpha, so the texture draws untinted.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.mc.textureManager.bindTexture(texture);
		int left = (this.width - this.xSize) / 2;
		int top = (this.height - this.ySize) / 2;
		// The top slice is the title strip plus the chest rows, 17 + rows*18 tall. The bottom
		// slice is the 96-pixel player section taken from texture row 126, placed right under the
		// top slice so the two join for any row count.
		this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.rows * 18 + 17);
		this.drawTexturedModalRect(left, top + this.rows * 18 + 17, 0, 126, this.xSize, 96);
	}

	static {
		// Decodes the texture path
		char[] chars = "".toCharArray();
		int length = chars.length;
		int pos = 0;
		int limit = length;
		char[] buffer = chars;
		int state;
		if (length == 1) {
			state = 0;
		} else {
			state = 1;
		}
		// A pass with state 0 XORs the character at pos with the key for pos % 5 and advances pos.
		// The string is interned once pos reaches the length.
		while (true) {
			if (state == 0) {
				char[] work = buffer;
				int at = pos;
				while (true) {
					char c = work[at];
					int key;
					switch (pos % 5) {
						case 0:
							key = 61;
							break;
						case 1:
							key = 120;
							break;
						case 2:
							key = 39;
							break;
						case 3:
							key = 81;
							break;
						default:
							key = 52;
							break;
					}
					work[at] = (char) (c ^ key);
					pos++;
					if (limit != 0) {
						break;
					}
					work = buffer;
					at = limit;
				}
				state = 1;
				continue;
			}
			if (limit <= pos) {
				TEXTURE = new String(buffer).intern();
				break;
			}
			state = 0;
		}
	}
}
