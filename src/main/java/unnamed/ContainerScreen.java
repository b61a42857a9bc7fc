/*
 * Draws a container panel and turns mouse and key input into slot clicks that go out through
 * slotClick to the player controller. Each frame the subclass background is drawn first. Then each
 * slot is drawn, with a highlight under the mouse, followed by the subclass foreground, the stack
 * held or dragged on the cursor, any stack animating back to its slot, and a tooltip. When the
 * dragInventory setting is on, a press only records the slot. Moves and the release then send the
 * clicks, and a drop that is refused animates back for 100 ms. onInit must run before input
 * arrives, because hit testing uses the guiLeft and guiTop it computes.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Subclasses draw the panel in drawBackgroundLayer. Slot xPos and yPos are measured from the
 * panel's top-left corner, not from the screen.
 */
public abstract class ContainerScreen extends Screen {
	private static final String[] strings2;
	/**
	 * One renderer is shared by every screen, so each draw sets its zLevel and puts it back to 0
	 * afterwards.
	 */
	protected static ItemRenderer itemRenderer;

	/**
	 * The panel size is read in onInit to centre the panel and in the click handlers to tell
	 * inside from outside, so a subclass must set it before onInit.
	 */
	protected int xSize = 176;
	protected int ySize = 166;

	public SlotContainer container;
	protected int guiLeft;
	protected int guiTop;

	private Slot hoveredSlot;

	/**
	 * Drag state is used only in dragInventory mode. dragSlot is set on press, but dragStack stays
	 * null until the mouse leaves that slot, and only then does a drag show.
	 */
	private Slot dragSlot = null;
	private boolean dragSplitting = false;
	private ItemStack dragStack = null;
	private int dragOffsetX = 0;
	private int dragOffsetY = 0;

	/**
	 * Drives the return animation: returnStack slides from the release point toward returnSlot and
	 * is cleared when it arrives.
	 */
	private Slot returnSlot = null;
	private long returnTime = 0;
	private ItemStack returnStack = null;

	/**
	 * Hover timer for dealing out single items while dragging: clickedSlot is the slot being
	 * hovered and clickTime is when the next deal is allowed.
	 */
	private Slot clickedSlot = null;
	private long clickTime = 0;

	public ContainerScreen(SlotContainer inventory) {
		container = inventory;
	}

	@Override
	public void onInit() {
		super.onInit();
		// handleKeyTyped and onClose undo this by calling resetMoveController.
		this.mc.player.moveController = this.container;
		// The division is integer. With width 427 and xSize 176, guiLeft is (427-176)/2 = 125.
		guiLeft = (width - xSize) / 2;
		guiTop = (height - ySize) / 2;
	}

	@Override
	public void drawButtons(int i, int j, float f) {
		this.renderBackground();
		int k = guiLeft;
		int l = guiTop;
		this.drawBackgroundLayer(f, i, j);
		GL11.glDisable(32826);
		GLState.disableStandardItemLighting();
		GL11.glDisable(2896);
		GL11.glDisable(2929);
		super.drawButtons(i, j, f);
		GLState.enableGuiLighting();
		GL11.glPushMatrix();
		// From here on, drawing uses panel-relative coordinates, which is why mouse positions
		// below have k and l subtracted.
		GL11.glTranslatef((float) k, (float) l, 0.0F);
		GL11.glColor4f(1, 1, 1, 1.0F);
		GL11.glEnable(32826);
		// Cleared each frame so the tooltip and the pick-block key see only the slot hovered in
		// this frame.
		hoveredSlot = null;
		OpenGlHelper.setLightmapCoords(OpenGlHelper.lightmapTexUnit, (float) 240 / 1.0F, (float) 240 / 1.0F);
		GL11.glColor4f(1, 1, 1, 1.0F);

		for (int i1 = 0; i1 < container.slots.size(); i1++) {
			Slot slot = (Slot) container.slots.get(i1);

			drawSlot(slot);

			if (isMouseOverSlot(slot, i, j)) {
				hoveredSlot = slot;
				GL11.glDisable(2896);
				GL11.glDisable(2929);
				int i2 = slot.xPos;
				int j2 = slot.yPos;
				// -2130706433 equals 0x80FFFFFF. Passing the same colour for both ends gives a
				// flat highlight over the 16x16 slot.
				this.drawGradientRect(i2, j2, i2 + 16, j2 + 16, -2130706433,
						-2130706433);
				GL11.glEnable(2896);
				GL11.glEnable(2929);
			}
		}

		drawForegroundLayer(i, j);
		PlayerInventory inventoryplayer = this.mc.player.inventory;
		ItemStack itemstack = dragStack == null ? inventoryplayer.getCursorItem() : dragStack;

		if (itemstack != null) {
			int k2 = 8;
			// A dragged stack is drawn 8 pixels higher than a cursor stack, and drawItemStack
			// lifts its count overlay by another 8 during a drag.
			int l2 = dragStack == null ? 8 : 16;

			if (dragStack != null && dragSplitting) {
				itemstack = itemstack.copy();
				// In a split drag the cursor shows the rounded-up half, while drawSlot shows the
				// rounded-down half left behind. For 5 items that is 3 here and 2 in the slot, so
				// the total stays 5.
				itemstack.count = MathHelper.ceilFloat((float) itemstack.count / 2.0f);
			}

			drawItemStack(itemstack, i - k - k2, j - l - l2);
		}

		if (returnStack != null) {
			// Progress runs over 100 ms. At 50 ms f1 is 0.5, so the stack is drawn halfway from
			// the release point to the slot. At 1 it is drawn once on the slot and then cleared.
			float f1 = (Minecraft.getSystemTime() - returnTime) / 100F;

			if (f1 >= 1.0F) {
				f1 = 1.0F;
				returnStack = null;
			}

			int i3 = returnSlot.xPos - dragOffsetX;
			int j3 = returnSlot.yPos - dragOffsetY;
			int k3 = dragOffsetX + (int) ((float) i3 * f1);
			int l3 = dragOffsetY + (int) ((float) j3 * f1);
			drawItemStack(returnStack, k3, l3);
		}

		if (inventoryplayer.getCursorItem() == null && hoveredSlot != null && hoveredSlot.getHasStack()) {
			drawTooltip(hoveredSlot.getStack(), i - k + 8, j - l + 8);
		}

		GL11.glPopMatrix();
		GL11.glEnable(2896);
		GL11.glEnable(2929);
		GLState.enableStandardItemLighting();
	}
	
	/**
	 * The 32-unit forward translate is not undone here, so each call stacks on the previous one
	 * until drawButtons pops the matrix.
	 */
	private void drawItemStack(ItemStack itemstack, int i, int j) {
		GL11.glTranslatef(0.0F, 0.0F, 32F);
		zLevel = 200F;
		itemRenderer.zLevel = 200F;
		itemRenderer.renderInventoryItemWithEffect(renderer,
				this.mc.textureManager, itemstack, i, j);
		// Lifts the count overlay by 8 only while a drag stack exists, matching the raised cursor
		// offset in drawButtons.
		itemRenderer.renderStackOverlay(renderer, this.mc.textureManager, itemstack, i, j - (dragStack == null ? 0 : 8));
		zLevel = 0.0F;
		itemRenderer.zLevel = 0.0F;
	}

	protected void drawTooltip(ItemStack itemstack, int i, int j) {
		boolean ds = Block.enabled;
		GL11.glDisable(32826);
		GLState.disableStandardItemLighting();
		GL11.glDisable(2896);
		GL11.glDisable(2929);
		List<?> list = itemstack.getTooltip(this.mc.player, this.mc.gameSettings.advancedTooltips);
		if (list.isEmpty() && !ds) {
			return;
		}
		// k ends as the pixel width of the widest tooltip line, which sets the box width.
		int k = 0;

		for (int l = 0; l < list.size(); l++) {
			int i1 = renderer.getStringWidth((String) list.get(l));

			if (ds)
				break;
			if (i1 > k)
				k = i1;
		}

		int j1 = i + 12;
		int k1 = j - 12;
		int i2 = 8;

		// Height is 8 for one line, plus 10 per extra line and 2 for the gap after the title.
		// Three lines give 8+2+20 = 30.
		if (list.size() > 1) {
			i2 += 2 + (list.size() - 1) * 10;
		}

		// The test adds guiTop because k1 is panel-relative while height is the screen height, so
		// the box is pushed up to end 6 pixels above the bottom.
		if (guiTop + k1 + i2 + 6 > height) {
			k1 = height - i2 - guiTop - 6;
		}

		zLevel = 300F;
		itemRenderer.zLevel = 300F;
		// Five flat rectangles form the dark body and its one-pixel outer edges. The four after
		// them draw a gradient inner border.
		int j2 = 0xf0100010;
		this.drawGradientRect(j1 - 3, k1 - 4, j1 + k + 3, k1 - 3, j2, j2);
		this.drawGradientRect(j1 - 3, k1 + i2 + 3, j1 + k + 3, k1 + i2 + 4, j2, j2);
		this.drawGradientRect(j1 - 3, k1 - 3, j1 + k + 3, k1 + i2 + 3, j2, j2);
		this.drawGradientRect(j1 - 4, k1 - 3, j1 - 3, k1 + i2 + 3, j2, j2);
		this.drawGradientRect(j1 + k + 3, k1 - 3, j1 + k + 4, k1 + i2 + 3, j2, j2);
		int k2 = 0x505000ff;
		// Halves each colour channel but keeps the top byte. Masking with 0xfefefe first stops a
		// bit from shifting into the next channel, so 0x505000ff becomes 0x5028007f.
		int l2 = (k2 & 0xfefefe) >> 1 | k2 & 0xff000000;
		this.drawGradientRect(j1 - 3, (k1 - 3) + 1, (j1 - 3) + 1, (k1 + i2 + 3) - 1, k2, l2);
		this.drawGradientRect((j1 + k + 3) - 1, (k1 - 3) + 1, j1 + k + 3, (k1 + i2 + 3) - 1, k2, l2);
		this.drawGradientRect(j1 - 3, k1 - 3, j1 + k + 3, (k1 - 3) + 1, k2, k2);
		this.drawGradientRect(j1 - 3, k1 + i2 + 2, j1 + k + 3, k1 + i2 + 3, l2, l2);

		for (int i3 = 0; i3 < list.size(); i3++) {
			String s = (String) list.get(i3);

			if (ds)
				break;

			if (i3 == 0) {
				s = (new StringBuilder()).append('\u00a7')
						.append(
								Integer.toHexString(itemstack.getAbility().colorCode))
						.append(s).toString();
			} else {
				s = (new StringBuilder()).append(strings2[1])
						.append(s).toString();
			}

			renderer.drawString(s, j1, k1, -1);

			if (i3 == 0) {
				// The extra 2 pixels after the title match the +2 in the height sum above.
				k1 += 2;
			}

			k1 += 10;
		}

		zLevel = 0.0F;
		itemRenderer.zLevel = 0.0F;
	}

	/**
	 * Single-line form of drawTooltip. Unlike that method, it re-enables the GL state it turned
	 * off, so it restores state before returning.
	 */
	protected void drawTooltipText(String s, int i, int j) {
		GL11.glDisable(32826);
		GLState.disableStandardItemLighting();
		GL11.glDisable(2896);
		GL11.glDisable(2929);
		int k = renderer.getStringWidth(s);
		int l = i + 12;
		int i1 = j - 12;
		int k1 = 8;
		int l1 = k;
		zLevel = 300F;
		itemRenderer.zLevel = 300F;
		int i2 = 0xf0100010;
		this.drawGradientRect(l - 3, i1 - 4, l + l1 + 3, i1 - 3, i2, i2);
		this.drawGradientRect(l - 3, i1 + k1 + 3, l + l1 + 3, i1 + k1 + 4, i2, i2);
		this.drawGradientRect(l - 3, i1 - 3, l + l1 + 3, i1 + k1 + 3, i2, i2);
		this.drawGradientRect(l - 4, i1 - 3, l - 3, i1 + k1 + 3, i2, i2);
		this.drawGradientRect(l + l1 + 3, i1 - 3, l + l1 + 4, i1 + k1 + 3, i2, i2);
		int j2 = 0x505000ff;
		int k2 = (j2 & 0xfefefe) >> 1 | j2 & 0xff000000;
		this.drawGradientRect(l - 3, (i1 - 3) + 1, (l - 3) + 1, (i1 + k1 + 3) - 1, j2, k2);
		this.drawGradientRect((l + l1 + 3) - 1, (i1 - 3) + 1, l + l1 + 3, (i1 + k1 + 3) - 1, j2, k2);
		this.drawGradientRect(l - 3, i1 - 3, l + l1 + 3, (i1 - 3) + 1, j2, j2);
		this.drawGradientRect(l - 3, i1 + k1 + 2, l + l1 + 3, i1 + k1 + 3, k2, k2);
		renderer.drawString(s, l, i1, -1);
		zLevel = 0.0F;
		itemRenderer.zLevel = 0.0F;
		GL11.glEnable(2896);
		GL11.glEnable(2929);
		GLState.enableStandardItemLighting();
		GL11.glEnable(32826);
	}

	/**
	 * Runs inside the panel translation after the slots are drawn, so coordinates here are
	 * panel-relative.
	 */
	protected void drawForegroundLayer(int mouseX, int mouseY) {
	}

	/**
	 * Runs before the panel translation, so it draws in screen coordinates.
	 */
	protected abstract void drawBackgroundLayer(float partialTicks, int mouseX, int mouseY);

	private void drawSlot(Slot slot) {
		int x = slot.xPos;
		int y = slot.yPos;
		ItemStack itemstack = slot.getStack();
		// Marks the source slot as already drawn while a whole stack is being dragged, which
		// leaves it looking empty.
		boolean drawn = slot == dragSlot && dragStack != null && !dragSplitting;
		if (slot == dragSlot && dragStack != null && dragSplitting && itemstack != null) {
			itemstack = itemstack.copy();
			// Integer halving, so 5 items leave 2 shown in the slot.
			itemstack.count /= 2;
		}

		zLevel = 100F;
		itemRenderer.zLevel = 100F;

		if (itemstack == null) {
			// The icon index selects a 16-pixel cell in a 16-column sheet. Index 18 maps to u=32,
			// v=16.
			int i1 = slot.getBackgroundIcon();

			if (i1 >= 0) {
				GL11.glDisable(2896);
				this.mc.textureManager.bindTexture(this.mc.textureManager.loadTexture(strings2[0]));
				this.drawTexturedModalRect(x, y, i1 % 16 * 16, i1 / 16 * 16, 16, 16);
				GL11.glEnable(2896);
				drawn = true;
			}
		}

		if (!drawn) {
			GL11.glEnable(2929);
			itemRenderer.renderInventoryItemWithEffect(
					renderer, this.mc.textureManager, itemstack, x, y);
			itemRenderer.renderStackOverlay(renderer, this.mc.textureManager, itemstack, x, y);
		}
		itemRenderer.zLevel = 0.0F;
		zLevel = 0.0F;
	}

	/**
	 * Returns the first slot in list order whose padded region contains the point, or null.
	 */
	private Slot getSlotAt(int i, int j) {
		for (int k = 0; k < container.slots.size(); k++) {
			Slot slot = (Slot) container.slots.get(k);

			if (isMouseOverSlot(slot, i, j)) {
				return slot;
			}
		}
		return null;
	}

	@Override
	protected void handleMouseClick(int mouseX, int mouseY,
			int mouseButton) {
		super.handleMouseClick(mouseX, mouseY, mouseButton);
		// Pick-block clicks are recognised when the button equals that binding's key code plus
		// 100, and they are sent with mode 3.
		boolean flag = mouseButton == this.mc.gameSettings.keyBindPickBlock.keyCode + 100;

		if (mouseButton == 0 || mouseButton == 1 || flag) {
			Slot slot = getSlotAt(mouseX, mouseY);
			int k = guiLeft;
			int l = guiTop;

			// -999 stands for outside the panel. -1 means inside the panel but over no slot, and
			// such a click is ignored.
			boolean flag1 = mouseX < k || mouseY < l || mouseX >= k + xSize || mouseY >= l + ySize;
			int i1 = -1;

			if (slot != null) {
				i1 = slot.slotNumber;
			}

			if (flag1) {
				i1 = -999;
			}

			// In drag mode, clicking outside the panel with an empty cursor closes the screen and
			// sends nothing.
			if (this.mc.gameSettings.dragInventory && flag1
					&& this.mc.player.inventory.getCursorItem() == null) {
				this.mc.displayGuiScreen((Screen) null);
				return;
			}

			if (i1 != -1) {
				// In drag mode a press sends nothing. It only remembers a non-empty slot, and a
				// right-button press marks the drag as a split.
				if (this.mc.gameSettings.dragInventory) {
					if (slot != null && slot.getHasStack()) {
						dragSlot = slot;
						dragStack = null;
						dragSplitting = mouseButton == 1;
					} else {
						dragSlot = null;
					}
				} else if (flag) {
					slotClick(slot, i1, mouseButton, 3);
				} else {
					// Mode 1 is sent only for clicks inside the panel while either of the two
					// checked keys is held. Otherwise mode 0 is sent.
					boolean flag2 = (i1 != -999)
							&& (Keyboard.isKeyDown(42) || Keyboard
									.isKeyDown(54));

					byte b0 = 0;

					if (flag2) {
						b0 = 1;
					}

					slotClick(slot, i1, mouseButton, b0);
				}
			}
		}
	}

	@Override
	protected void handleMouseDrag(int i, int j, int k, long ticks) {
		if (dragSlot != null && this.mc.gameSettings.dragInventory) {
			if (k == 0 || k == 1) {
				Slot slot = getSlotAt(i, j);
				boolean flag = slot != null
						&& canDropOnSlot(slot);

				if (dragStack == null) {
					if (slot != dragSlot) {
						dragStack = dragSlot.getStack().copy();
					}
				} else if (dragStack.count > 1 && flag) {
					long l = Minecraft.getSystemTime();

					if (clickedSlot == slot) {
						if (l - clickTime > 500L) {
							this.slotClick(dragSlot, dragSlot.slotNumber, 0, 0);
							this.slotClick(slot, slot.slotNumber, 1, 0);
							this.slotClick(dragSlot, dragSlot.slotNumber, 0, 0);
							clickTime = l + 750L;
							// Only the local copy is decremented, to keep the drawn count in step
							// with the items dealt.
							dragStack.count--;
						}
					} else {
						clickedSlot = slot;
						clickTime = l;
					}
				}
			}

			return;
		} else {
			return;
		}
	}

	@Override
	protected void handleMouseRelease(int i, int j, int k) {
		if (dragSlot != null && this.mc.gameSettings.dragInventory) {
			if (k == 0 || k == 1) {
				Slot slot = this.getSlotAt(i, j);
				int l = this.guiLeft;
				int i1 = this.guiTop;
				boolean flag = i < l || j < i1 || i >= l + this.xSize || j >= i1 + this.ySize;
				int j1 = -1;

				if (slot != null) {
					j1 = slot.slotNumber;
				}

				if (flag) {
					j1 = -999;
				}

				// A release on the source slot with no drag leaves dragStack null, so no clicks
				// are sent and the state is simply cleared.
				if (dragStack == null && slot != dragSlot) {
					dragStack = dragSlot.getStack();
				}

				boolean flag1 = this.canDropOnSlot(slot);

				// A drop picks up from the source with the released button and clicks the target.
				// Outside the panel the target is -999 through a null slot. If items remain on the
				// cursor, they are put back and animated home from the release point.
				if (j1 != -1 && dragStack != null && flag1) {
					this.slotClick(dragSlot, dragSlot.slotNumber, k, 0);
					this.slotClick(slot, j1, 0, 0);

					if (this.mc.player.inventory.getCursorItem() != null) {
						this.slotClick(dragSlot, dragSlot.slotNumber, k, 0);
						dragOffsetX = i - l;
						dragOffsetY = j - i1;
						returnSlot = dragSlot;
						returnStack = dragStack;
						returnTime = Minecraft.getSystemTime();
					} else {
						returnStack = null;
					}
				} else if (dragStack != null) {
					dragOffsetX = i - l;
					dragOffsetY = j - i1;
					returnSlot = dragSlot;
					returnStack = dragStack;
					returnTime = Minecraft.getSystemTime();
				}

				dragStack = null;
				dragSlot = null;
			}

			return;
		} else {
			return;
		}
	}

	/**
	 * Accepts a null or empty slot, or a slot whose stack has equal tags and where the combined
	 * count fits. With a maximum of 64, 40+20 fits but 40+30 does not.
	 */
	private boolean canDropOnSlot(Slot slot) {
		boolean flag = slot == null || !slot.getHasStack();

		if (slot != null && slot.getHasStack() && dragStack != null && ItemStack.areTagsEqual(slot.getStack(), dragStack)) {
			flag |= slot.getStack().count + dragStack.count <= dragStack.getMaxStackSize();
		}

		return flag;
	}

	private boolean isMouseOverSlot(Slot par1Slot, int par2, int par3) {
		return this.isPointInRegion(par1Slot.xPos, par1Slot.yPos, 16, 16, par2, par3);
	}

	/**
	 * Works in panel-relative coordinates with a one-pixel margin on every side. For i=8 and k=16,
	 * x from 7 up to 24 counts as inside.
	 */
	protected boolean isPointInRegion(int i, int j, int k, int l, int i1, int j1) {
		int k1 = guiLeft;
		int l1 = guiTop;
		i1 -= k1;
		j1 -= l1;
		return i1 >= i - 1 && i1 < i + k + 1 && j1 >= j - 1 && j1 < j + l + 1;
	}

	/**
	 * A non-null slot overrides slotId, so the passed id matters only for null slots such as the
	 * outside-panel -999.
	 */
	protected void slotClick(Slot slot, int slotId, int mouse, int click) {
		if (slot != null) {
			slotId = slot.slotNumber;
		}

		this.mc.playerController.sendPlaceBlock(container.dragMode, slotId, mouse, click, this.mc.player);
	}

	@Override
	protected void handleKeyTyped(char c, int keyCode) {
		// Undoes the move-controller assignment made in onInit.
		if (keyCode == 1 || keyCode == this.mc.gameSettings.keyBindInventory.keyCode) {
			this.mc.player.resetMoveController();
		}

		checkHotbarKey(keyCode);

		// The pick-block key over a filled slot sends a mode 3 click, like the pick-block mouse
		// button.
		if (keyCode == this.mc.gameSettings.keyBindPickBlock.keyCode && hoveredSlot != null && hoveredSlot.getHasStack()) {
			slotClick(hoveredSlot,
					hoveredSlot.slotNumber, ySize, 3);
		}
	}

	/**
	 * Key codes 2 to 10 map to hotbar indexes 0 to 8, sent as a mode 2 click. Key 4 gives index 2.
	 * It acts only with an empty cursor over a slot.
	 */
	protected boolean checkHotbarKey(int i) {
		if (this.mc.player.inventory.getCursorItem() == null && hoveredSlot != null) {
			for (int j = 0; j < 9; j++) {
				if (i == 2 + j) {
					slotClick(hoveredSlot, hoveredSlot.slotNumber, j, 2);

					return true;
				}
			}

		}

		return false;
	}

	@Override
	public void onUpdate() {
		if (this.mc.player == null)
			return;
		else {
			// Runs every update while a player exists, letting the container deal with the
			// player's held stack.
			container.returnHeldStack(this.mc.player);
			return;
		}
	}

	@Override
	public boolean shouldPauseGame() {
		return false;
	}

	@Override
	public void onClose() {
		super.onClose();

		// Resets the move controller only when the player is dead or not alive.
		if (!this.mc.player.isEntityAlive() || this.mc.player.isDead) {
			this.mc.player.resetMoveController();
		}
	}

	static {
		// Fills both strings2 entries by XOR-ing each character with a five-step repeating key,
		// and then creates the shared item renderer.
		String as[] = new String[2];
		char ac[] = "".toCharArray();
		int i = 0;

		while (i < ac.length) {
			int k;

			switch (i % 5) {
			case 0:
				k = 45;
				break;

			case 1:
				k = 90;
				break;

			case 2:
				k = 99;
				break;

			case 3:
				k = 51;
				break;

			default:
				k = 91;
				break;
			}

			ac[i] = (char)(ac[i] ^ k);
			i++;
		}

		as[0] = (new String(ac)).intern();
		char ac2[] = "".toCharArray();
		int j = 0;

		while (j < ac2.length) {
			int k;

			switch (j % 5) {
			case 0:
				k = 45;
				break;

			case 1:
				k = 90;
				break;

			case 2:
				k = 99;
				break;

			case 3:
				k = 51;
				break;

			default:
				k = 91;
				break;
			}

			ac2[j] = (char)(ac2[j] ^ k);
			j++;
		}

		as[1] = (new String(ac2)).intern();
		strings2 = as;
		itemRenderer = new ItemRenderer();
	}
}
