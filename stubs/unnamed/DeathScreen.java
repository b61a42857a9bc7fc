// Stand-in for the death screen, which no file of the tree holds: shown while the local player is dead, its button asks the server to respawn the player (the BytePacket 1 the server's handler acts on).
package unnamed;

public class DeathScreen extends Screen {
	public void onInit() {
		this.buttons.add(new MenuButton(1, this.width / 2 - 100, this.height / 4 + 72, "Respawn"));
	}
	protected void onButtonClicked(MenuButton button) {
		this.mc.player.sendQueue.sendPacket(new BytePacket(1));
	}
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		this.renderBackground();
		super.drawButtons(mouseX, mouseY, partialTicks);
	}
	public boolean shouldPauseGame() {
		return false;
	}
}
