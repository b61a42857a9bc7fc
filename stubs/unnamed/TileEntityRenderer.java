// Stand-in for the tile-entity special renderer base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class TileEntityRenderer {
	public abstract void renderGlint(TileEntity tileEntity, double x, double y, double z, float partialTicks);
	protected void bindTexture(String path) {
		TextureManager textureManager = TileEntityRenderers.instance.textureManager;
		if (textureManager != null) {
			textureManager.bindTexture(textureManager.loadTexture(path));
		}
	}
}
