// Stand-in for the animated texture base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TextureFX {
	public byte[] imageData = new byte[1024];
	public int tileIndex;
	public boolean anaglyph;
	public int gridSize = 1;
	public int mode = 0;
	public TextureFX(int tileIndex) {
		this.tileIndex = tileIndex;
	}
	public void update() {
	}
	public void bind(TextureManager textureManager) {
		textureManager.bindTexture(this.mode == 0 ? textureManager.primaryTextureId : textureManager.secondaryTextureId);
	}
}
