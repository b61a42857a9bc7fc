// Stand-in for the terrain-loading screen shown on join and respawn, which no file of the tree holds: a plain background until the player's position arrives; the game goes on under it.
package unnamed;

public class TerrainLoadingScreen extends Screen {
	private ClientNetHandler netHandler;
	public TerrainLoadingScreen(ClientNetHandler netHandler) {
		this.netHandler = netHandler;
	}
	/**
	 * The public screen also shows its loading text and sends a keep-alive every 20 ticks, but
	 * this stub does neither.
	 */
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		this.drawDirtBackground(0);
		super.drawButtons(mouseX, mouseY, partialTicks);
	}
	protected void handleKeyTyped(char c, int key) {
	}
	public boolean shouldPauseGame() {
		return false;
	}
}
