// Stand-in for the tile-entity render dispatcher singleton, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntityRenderers {
	public static TileEntityRenderers instance = new TileEntityRenderers();
	public static double viewX;
	public static double viewY;
	public static double viewZ;
	public TextureManager textureManager;
	private final java.util.Map<Class, TileEntityRenderer> renderers = new java.util.HashMap<Class, TileEntityRenderer>();
	// the tree's one tile-entity renderer, for the portal glint
	public TileEntityRenderers() {
		this.renderers.put(GlintTileEntity.class, new EnchantmentGlintRenderer());
	}
	public TileEntityRenderer getRenderer(TileEntity tileEntity) {
		if (tileEntity == null) {
			return null;
		}
		for (Class type = tileEntity.getClass(); type != null; type = type.getSuperclass()) {
			TileEntityRenderer renderer = this.renderers.get(type);
			if (renderer != null) {
				return renderer;
			}
		}
		return null;
	}
	public boolean hasRenderer(TileEntity tileEntity) {
		return this.getRenderer(tileEntity) != null;
	}
	public void render(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
		TileEntityRenderer renderer = this.getRenderer(tileEntity);
		if (renderer != null) {
			renderer.renderGlint(tileEntity, x, y, z, partialTicks);
		}
	}
}
