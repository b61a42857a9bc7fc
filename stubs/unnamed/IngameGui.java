// Stand-in for the in-game HUD held by the main class (Minecraft.ingameGui), which no file of the tree holds: a crosshair, the hotbar with its stacks (the tree's ItemRenderer) and the chat.
package unnamed;

public class IngameGui extends Gui {
	private final net.minecraft.client.Minecraft minecraft;
	private final ChatHud chatGui;
	private final ItemRenderer itemRenderer = new ItemRenderer();
	public IngameGui(net.minecraft.client.Minecraft minecraft) {
		this.minecraft = minecraft;
		this.chatGui = new ChatHud(minecraft);
	}
	public ChatHud getChatGui() {
		return this.chatGui;
	}
	private int updateCounter;
	public int getUpdateCounter() {
		return this.updateCounter;
	}
	public void updateTick() {
		++this.updateCounter;
	}
	/**
	 * Only the crosshair, hotbar and chat are drawn in this stub, unlike the game's HUD, which
	 * also draws health, hunger, armour and experience bars.
	 */
	public void renderGameOverlay(float partialTicks, boolean screenOpen, int mouseX, int mouseY) {
		ScaledResolution resolution = new ScaledResolution(this.minecraft.gameSettings, this.minecraft.displayWidth, this.minecraft.displayHeight);
		int width = resolution.getScaledWidth();
		int height = resolution.getScaledHeight();
		this.minecraft.gameRenderer.setupGuiProjection();
		if (!screenOpen) {
			drawRect(width / 2 - 4, height / 2, width / 2 + 5, height / 2 + 1, -1);
			drawRect(width / 2, height / 2 - 4, width / 2 + 1, height / 2 + 5, -1);
		}
		PlayerInventory inventory = this.minecraft.player.inventory;
		int left = width / 2 - 91;
		drawRect(left, height - 22, left + 182, height, 0x80000000);
		drawRect(left + inventory.currentItem * 20, height - 22, left + inventory.currentItem * 20 + 22, height, 0x80FFFFFF);
		for (int slot = 0; slot < 9; ++slot) {
			ItemStack stack = inventory.mainInventory[slot];
			if (stack != null) {
				this.itemRenderer.renderInventoryItem(this.minecraft.fontRenderer, this.minecraft.textureManager, stack, left + slot * 20 + 3, height - 19);
				this.itemRenderer.renderStackOverlay(this.minecraft.fontRenderer, this.minecraft.textureManager, stack, left + slot * 20 + 3, height - 19);
			}
		}
		org.lwjgl.opengl.GL11.glPushMatrix();
		org.lwjgl.opengl.GL11.glTranslatef(0.0F, (float)(height - 48), 0.0F);
		this.chatGui.render(this.updateCounter);
		org.lwjgl.opengl.GL11.glPopMatrix();
	}
}
