/*
 * Shows a pannable map of nodes placed on a 24-pixel grid, with a link from each node to its
 * parent and a tooltip for the node under the mouse. Each frame, drawButtons turns a mouse drag
 * inside the view into a shift of offsetX/offsetY and targetX/targetY. onClose then eases offset
 * toward target and keeps the old offset in prevX/prevY. drawMap interpolates between prevX and
 * offsetX with partialTicks and draws, in order, a seeded tile background, the links, the node
 * icons, the frame, the buttons and the tooltip. Button 1 or the map key closes the screen.
 */
package unnamed;

import java.util.Random;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class MapScreen extends Screen {
	
	
	private static final String[] texts;
	/**
	 * Scroll limits in map pixels, derived from the grid extents at 24 pixels per cell; targets
	 * and drawn positions are clamped to min through max-1. For example, gridLeft = -5 gives minX
	 * = -120 - 112 = -232.
	 */
	private static final int minX;
	private static final int minY;
	private static final int maxX;
	private static final int maxY;
	
	/**
	 * Size of the frame drawn centred on the screen; every view-relative position is measured from
	 * its top-left corner.
	 */
	protected int viewWidth = 256;
	protected int viewHeight = 202;
	/**
	 * Mouse position seen on the previous frame of a drag, so each frame moves the map only by the
	 * new movement.
	 */
	protected int dragStartX = 0;
	protected int dragStartY = 0;
	/**
	 * prev holds the offset before the last easing step, offset is the current position and target
	 * is where dragging and clamping want it.
	 */
	protected double prevX;
	protected double prevY;
	protected double offsetX;
	protected double offsetY;
	protected double targetX;
	protected double targetY;
	/**
	 * 0 while the mouse button is up and 1 once a drag has begun inside the view; it resets only
	 * when the button is released.
	 */
	private int dragState = 0;
	/**
	 * Queried per node through isSelected and isAvailable to choose colours, tints and tooltip
	 * text.
	 */
	private StatFileWriter mapState;
	
	static {
		texts = new String[] {decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
		minX = AchievementList.gridLeft * 24 - 112;
		minY = AchievementList.gridTop * 24 - 112;
		maxX = AchievementList.gridRight * 24 - 77;
		maxY = AchievementList.gridBottom * 24 - 77;
	}
	
	// Undoes the XOR scrambling of the text constants, cycling through five key values.
	private static String decode(String text) {
		// XOR is its own inverse, so this routine also turns a decoded string back into its input.
		// intern makes equal results share one instance.
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 43;
					break;
				case 1:
					key = 81;
					break;
				case 2:
					key = 47;
					break;
				case 3:
					key = 32;
					break;
				default:
					key = 75;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public MapScreen(StatFileWriter mapState) {
		this.mapState = mapState;
		int size = 141;
		// Centres the view on the openInventory node. size / 2 is 70 in integer division, so gridX
		// = 0 and gridY = 0 give x = -82 and y = -70. All three copies start equal, so no easing
		// happens at first.
		this.targetX = this.offsetX = this.prevX = (double) (AchievementList.openInventory.gridX * 24 - size / 2 - 12);
		this.targetY = this.offsetY = this.prevY = (double) (AchievementList.openInventory.gridY * 24 - size / 2);
	}
	
	@Override
	public void onInit() {
		// Clearing first keeps repeated calls from stacking duplicate buttons.
		this.buttons.clear();
		this.buttons.add(new MenuButton(1, this.width / 2 + 24, this.height / 2 + 74, 80, 20, Translator.translate(texts[5])));
	}
	
	@Override
	protected void onButtonClicked(MenuButton button) {
		if (button.slot == 1) {
			this.mc.displayGuiScreen(null);
			this.mc.returnToGame();
		}
		super.onButtonClicked(button);
	}
	
	@Override
	protected void handleKeyTyped(char code, int key) {
		// The map key closes the screen; every other key goes to the superclass.
		if (key == this.mc.gameSettings.mapKeyBinding.keyCode) {
			this.mc.displayGuiScreen(null);
			this.mc.returnToGame();
		} else {
			super.handleKeyTyped(code, key);
		}
	}
	
	@Override
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		if (Mouse.isButtonDown(0)) {
			int viewMinX = (this.width - this.viewWidth) / 2;
			int viewMinY = (this.height - this.viewHeight) / 2;
			// The drag area is 224 by 155 pixels, starting 8 by 17 pixels inside the frame.
			int dragX = viewMinX + 8;
			int dragY = viewMinY + 17;
			if ((this.dragState == 0 || this.dragState == 1) && mouseX >= dragX && mouseX < dragX + 224 && mouseY >= dragY && mouseY < dragY + 155) {
				// The first frame inside the area only records the mouse position, so the map does
				// not jump by the distance from the last drag.
				if (this.dragState == 0) {
					this.dragState = 1;
				} else {
					// Subtracting the movement makes the content follow the mouse: moving right by
					// 10 lowers the offset by 10. Setting prev as well stops interpolation from
					// lagging behind the drag.
					this.targetX = this.prevX = this.offsetX -= (double) (mouseX - this.dragStartX);
					this.targetY = this.prevY = this.offsetY -= (double) (mouseY - this.dragStartY);
				}
				this.dragStartX = mouseX;
				this.dragStartY = mouseY;
			}
			// Only the target is clamped here; drawMap clamps the drawn position separately.
			if (this.targetX < (double) MapScreen.minX) {
				this.targetX = (double) MapScreen.minX;
			}
			if (this.targetY < (double) MapScreen.minY) {
				this.targetY = (double) MapScreen.minY;
			}
			if (this.targetX >= (double) MapScreen.maxX) {
				this.targetX = (double) (MapScreen.maxX - 1);
			}
			if (this.targetY >= (double) MapScreen.maxY) {
				this.targetY = (double) (MapScreen.maxY - 1);
			}
		} else {
			this.dragState = 0;
		}
		this.renderBackground();
		this.drawMap(mouseX, mouseY, partialTicks);
		// The title is drawn with these two states off, and both are switched back on afterward.
		GL11.glDisable(2896);
		GL11.glDisable(2929);
		this.drawTitle();
		GL11.glEnable(2896);
		GL11.glEnable(2929);
	}
	
	@Override
	public void onClose() {
		// prev is saved before moving so drawMap can interpolate across this step. With target 100
		// and offset 0, the offset becomes 85, then 97.75; it snaps once the squared gap is under
		// 4, that is, once the gap is under 2 pixels.
		this.prevX = this.offsetX;
		this.prevY = this.offsetY;
		double dx = this.targetX - this.offsetX;
		double dy = this.targetY - this.offsetY;
		if (dx * dx + dy * dy < 4.0) {
			this.offsetX += dx;
			this.offsetY += dy;
		} else {
			this.offsetX += dx * 0.85;
			this.offsetY += dy * 0.85;
		}
	}
	
	@Override
	public boolean shouldPauseGame() {
		return true;
	}
	
	protected void drawTitle() {
		int viewX = (this.width - this.viewWidth) / 2;
		int viewY = (this.height - this.viewHeight) / 2;
		this.renderer.drawString(MapScreen.texts[4], viewX + 15, viewY + 5, 4210752);
	}
	
	protected void drawMap(int mouseX, int mouseY, float partialTicks) {
		// With prev 0, offset 85 and partialTicks 0.5, this gives floor(42.5) = 42.
		int mapX = MathHelper.floorDouble(this.prevX + (this.offsetX - this.prevX) * (double) partialTicks);
		int mapY = MathHelper.floorDouble(this.prevY + (this.offsetY - this.prevY) * (double) partialTicks);
		if (mapX < MapScreen.minX) {
			mapX = MapScreen.minX;
		}
		if (mapY < MapScreen.minY) {
			mapY = MapScreen.minY;
		}
		if (mapX >= MapScreen.maxX) {
			mapX = MapScreen.maxX - 1;
		}
		if (mapY >= MapScreen.maxY) {
			mapY = MapScreen.maxY - 1;
		}
		int backgroundImageData = this.mc.textureManager.loadTexture(MapScreen.texts[2]);
		int miscImageData = this.mc.textureManager.loadTexture(MapScreen.texts[3]);
		int viewX = (this.width - this.viewWidth) / 2;
		int viewY = (this.height - this.viewHeight) / 2;
		// The visible map area starts 16 by 17 pixels inside the frame and is 224 by 155 pixels.
		int mapMinX = viewX + 16;
		int mapMinY = viewY + 17;
		this.zLevel = 0.0f;
		GL11.glDepthFunc(518);
		GL11.glPushMatrix();
		GL11.glTranslatef(0.0f, 0.0f, -200.0f);
		GL11.glEnable(3553);
		GL11.glDisable(2896);
		GL11.glEnable(32826);
		GL11.glEnable(2903);
		this.mc.textureManager.bindTexture(backgroundImageData);
		// Splits the position into a 16-pixel tile index and an offset inside the tile. For mapX
		// of -288 or more the sum is non-negative, so % yields 0 to 15, matching >> 4. For
		// example, -82 + 288 = 206 gives tx = 12 and ox = 14.
		int tx = mapX + 288 >> 4;
		int ty = mapY + 288 >> 4;
		int ox = (mapX + 288) % 16;
		int oy = (mapY + 288) % 16;
		Random rand = new Random();
		// The outer counter x walks rows and the inner y walks columns. The shade darkens with
		// depth ty + x, from 0.6 at depth 0 down to 0.3 at depth 25.
		for (int x = 0; x * 16 - oy < 155; ++x) {
			float light = 0.6f - (float) (ty + x) / 25.0f * 0.3f;
			GL11.glColor4f(light, light, light, 1.0f);
			for (int y = 0; y * 16 - ox < 224; ++y) {
				// The seed depends only on the column, so the same column yields the same sequence
				// every frame and the background stays still while panning.
				rand.setSeed(1234 + tx + y);
				rand.nextInt();
				// Background tile picked by a per-column random depth value
				int random = rand.nextInt(1 + ty + x) + (ty + x) / 2;
				int blockID = Block.SandBlock.lightValue;
				// Row 35 is always the bedrock tile, as is any value over 37.
				if (random > 37 || ty + x == 35) {
					blockID = Block.BedrockBlock.lightValue;
				} else if (random == 22) {
					if (rand.nextInt(2) == 0) {
						blockID = Block.DiamondOreBlock.lightValue;
					} else {
						blockID = Block.RedstoneOreBlock.lightValue;
					}
				} else if (random == 10) {
					blockID = Block.IronOreBlock.lightValue;
				} else if (random == 8) {
					blockID = Block.CoalOreBlock.lightValue;
				} else if (random > 4) {
					blockID = Block.StoneBlock.lightValue;
				} else if (random > 0) {
					blockID = Block.DirtBlock.lightValue;
				}
				// The block's lightValue indexes a 16-column atlas: u = index % 16 * 16 and v =
				// index / 16 * 16.
				this.drawTexturedModalRect(mapMinX + y * 16 - ox, mapMinY + x * 16 - oy, blockID % 16 << 4, blockID >> 4 << 4, 16, 16);
			}
		}
		GL11.glEnable(2929);
		GL11.glDepthFunc(515);
		GL11.glDisable(3553);
		int i = 0;
		while (i < AchievementList.nodes.size()) {
			MapNode arrow = (MapNode) AchievementList.nodes.get(i);
			MapNode parent = arrow.parent;
			if (parent != null) {
				// Adding 11 aims at the centre of a node's icon. The link runs horizontally at the
				// node's y to the parent's x, then vertically to the parent, forming an L.
				int arrowX1 = arrow.gridX * 24 - mapX + 11 + mapMinX;
				int arrowY1 = arrow.gridY * 24 - mapY + 11 + mapMinY;
				int arrowX2 = arrow.parent.gridX * 24 - mapX + 11 + mapMinX;
				int arrowY2 = arrow.parent.gridY * 24 - mapY + 11 + mapMinY;
				boolean lit = this.mapState.isSelected(arrow);
				boolean enabled = this.mapState.isAvailable(arrow);
				// Within each 600 ms cycle the sine exceeds 0.6 for part of the time, which
				// switches the link alpha between 255 and 130.
				double animTimer = Minecraft.getSystemTime() % 600L / 600.0;
				int animOffset = Math.sin(animTimer * 3.141592653589793 * 2.0) > 0.6 ? 255 : 130;
				int arrowColor = -16777216;
				if (lit || enabled) {
					arrowColor = (lit ? -9408400 : 0xFF00 + (animOffset << 24));
				}
				this.drawHorizontalLink(arrowX1, arrowX2, arrowY1, arrowColor);
				this.drawVerticalLink(arrowX2, arrowY1, arrowY2, arrowColor);
			}
			++i;
		}
		MapNode hoveredNode = null;
		ItemRenderer itemRenderer = new ItemRenderer();
		GLState.pushState();
		GL11.glDisable(2896);
		GL11.glEnable(32826);
		GL11.glEnable(2903);
		int j = 0;
		while (j < AchievementList.nodes.size()) {
			MapNode node = (MapNode) AchievementList.nodes.get(j);
			int nodeX = node.gridX * 24 - mapX;
			int nodeY = node.gridY * 24 - mapY;
			// Skips nodes lying more than 24 pixels outside the visible area.
			if (nodeX >= -24 && nodeY >= -24 && nodeX <= 224 && nodeY <= 155) {
				boolean selected = this.mapState.isSelected(node);
				// Selected nodes draw at full brightness, available ones pulse between 0.6 and
				// 0.8, and the rest draw at 0.3.
				if (selected) {
					GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
				} else if (this.mapState.isAvailable(node)) {
					double animTimer = Minecraft.getSystemTime() % 600L / 600.0;
					float animOffset = (float) (Math.sin(animTimer * 3.141592653589793 * 2.0) < 0.6 ? 0.6 : 0.8);
					GL11.glColor4f(animOffset, animOffset, animOffset, 1.0f);
				} else {
					GL11.glColor4f(0.3f, 0.3f, 0.3f, 1.0f);
				}
				this.mc.textureManager.bindTexture(miscImageData);
				int nodeScreenX = mapMinX + nodeX;
				int nodeScreenY = mapMinY + nodeY;
				if (node.isFlagged()) {
					this.drawTexturedModalRect(nodeScreenX - 2, nodeScreenY - 2, 26, 202, 26, 26);
				} else {
					this.drawTexturedModalRect(nodeScreenX - 2, nodeScreenY - 2, 0, 202, 26, 26);
				}
				// Unavailable items draw almost black with tinting off. Tinting is restored after
				// the render because the same renderer serves every node.
				if (!this.mapState.isAvailable(node)) {
					float color = 0.1f;
					GL11.glColor4f(color, color, color, 1.0f);
					itemRenderer.tintEnabled = false;
				}
				GL11.glEnable(2896);
				GL11.glEnable(2884);
				itemRenderer.renderInventoryItemWithEffect(this.mc.fontRenderer, this.mc.textureManager, node.blockRef, nodeScreenX + 3, nodeScreenY + 3);
				GL11.glDisable(2896);
				if (!this.mapState.isAvailable(node)) {
					itemRenderer.tintEnabled = true;
				}
				GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
				// The mouse must be inside the visible area as well as the 22-pixel icon. If
				// several nodes match, the last one in the list wins.
				if (mouseX >= mapMinX && mouseY >= mapMinY && mouseX < mapMinX + 224 && mouseY < mapMinY + 155 && mouseX >= nodeScreenX && mouseX <= nodeScreenX + 22 && mouseY >= nodeScreenY && mouseY <= nodeScreenY + 22) {
					hoveredNode = node;
				}
			}
			++j;
		}
		GL11.glDisable(2929);
		GL11.glEnable(3042);
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		this.mc.textureManager.bindTexture(miscImageData);
		// The frame is drawn after the map content, so it lies over tile edges that extend past
		// the visible area.
		this.drawTexturedModalRect(viewX, viewY, 0, 0, this.viewWidth, this.viewHeight);
		GL11.glPopMatrix();
		this.zLevel = 0.0f;
		GL11.glDepthFunc(515);
		GL11.glDisable(2929);
		GL11.glEnable(3553);
		super.drawButtons(mouseX, mouseY, partialTicks);
		if (hoveredNode != null) {
			String title = Translator.translate(hoveredNode.getTitle());
			String sub = hoveredNode.getName();
			int subX = mouseX + 12;
			int subY = mouseY - 4;
			// Available nodes show their name wrapped to at least 120 pixels, plus one extra line
			// when selected. Other nodes show texts[1] formatted with the parent's title.
			if (this.mapState.isAvailable(hoveredNode)) {
				int stringWidth = Math.max(this.renderer.getStringWidth(title), 120);
				int lines = this.renderer.getWrappedHeight(sub, stringWidth);
				boolean negate = this.mapState.isSelected(hoveredNode);
				if (negate) {
					lines += 12;
				}
				this.drawGradientRect(subX - 3, subY - 3, subX + stringWidth + 3, subY + lines + 3 + 12, -1073741824, -1073741824);
				this.renderer.drawSplitString(sub, subX, subY + 12, stringWidth, -6250336);
				negate = this.mapState.isSelected(hoveredNode);
				if (negate) {
					this.renderer.drawStringWithShadow(Translator.translate(texts[0]), subX, subY + lines + 4, -7302913);
				}
			} else {
				int width = Math.max(this.renderer.getStringWidth(title), 120);
				String message = Translator.format(texts[1], Translator.translate(hoveredNode.parent.getTitle()));
				int lines = this.renderer.getWrappedHeight(message, width);
				this.drawGradientRect(subX - 3, subY - 3, subX + width + 3, subY + lines + 12 + 3, -1073741824, -1073741824);
				this.renderer.drawSplitString(message, subX, subY + 12, width, -9416624);
			}
			// The title colour depends on availability and on whether the node is flagged.
			int color = -8355712;
			if (this.mapState.isAvailable(hoveredNode)) {
				color = -1;
				if (hoveredNode.isFlagged()) {
					color = -128;
				}
			} else if (hoveredNode.isFlagged()) {
				color = -8355776;
			}
			this.renderer.drawStringWithShadow(title, subX, subY, color);
		}
		GL11.glEnable(2929);
		GL11.glEnable(2896);
		// Matches the pushState made before the nodes were drawn.
		GLState.popState();
	}
}
