// Stand-in for the survival inventory screen (the player model and crafting grid), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PlayerInventoryScreen extends ContainerScreen {
	public PlayerInventoryScreen(Player player) {
		super(player.defaultMoveController);
	}
	/**
	 * Both draw nothing here; the game's screen draws its panel and player.
	 */
	protected void drawBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
	}
	public static void drawPlayerModel(net.minecraft.client.Minecraft minecraft, int x, int y, int scale, int mouseX, int mouseY) {
	}
}
