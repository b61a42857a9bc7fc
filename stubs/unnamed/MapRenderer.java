// Stand-in for the map item renderer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MapRenderer {
	private UnicodeFontRenderer fontRenderer;
	private GameSettings gameSettings;
	private TextureManager textureManager;
	public MapRenderer(UnicodeFontRenderer fontRenderer, GameSettings gameSettings, TextureManager textureManager) {
		this.fontRenderer = fontRenderer;
		this.gameSettings = gameSettings;
		this.textureManager = textureManager;
	}
	/**
	 * Draws nothing here, unlike the real renderer, which draws the map.
	 */
	public void renderMap(Player player, TextureManager textureManager, ItemType mapData) {
	}
}
