// Stand-in for the in-game HUD held by the main class (Minecraft.ingameGui), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class IngameGui {
	private final ChatHud chatGui;
	public IngameGui(net.minecraft.client.Minecraft minecraft) {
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
	public void renderGameOverlay(float partialTicks, boolean screenOpen, int mouseX, int mouseY) {
		this.chatGui.render(this.updateCounter);
	}
}
