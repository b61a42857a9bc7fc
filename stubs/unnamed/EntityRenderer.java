// Stand-in for the entity renderer base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class EntityRenderer {
	protected RenderManager renderManager;
	protected float shadowSize;
	protected float shadowOpaque = 1.0F;
	public abstract void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks);
	protected void loadTexture(String path) {
		TextureManager textureManager = this.renderManager.textureManager;
		textureManager.bindTexture(textureManager.loadTexture(path));
	}
	protected boolean loadDownloadableTexture(String url, String fallback) {
		TextureManager textureManager = this.renderManager.textureManager;
		int id = textureManager.resolveTexture(url, fallback);
		if (id >= 0) {
			textureManager.bindTexture(id);
			return true;
		}
		return false;
	}
	public UnicodeFontRenderer getFontRenderer() {
		return this.renderManager.getFontRenderer();
	}
	public static void renderBoundingBox(AxisAlignedBB box) {
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		tessellator.addVertex(box.minX, box.maxY, box.minZ);
		tessellator.addVertex(box.maxX, box.maxY, box.minZ);
		tessellator.addVertex(box.maxX, box.minY, box.minZ);
		tessellator.addVertex(box.minX, box.minY, box.minZ);
		tessellator.addVertex(box.minX, box.minY, box.maxZ);
		tessellator.addVertex(box.maxX, box.minY, box.maxZ);
		tessellator.addVertex(box.maxX, box.maxY, box.maxZ);
		tessellator.addVertex(box.minX, box.maxY, box.maxZ);
		tessellator.addVertex(box.minX, box.minY, box.minZ);
		tessellator.addVertex(box.maxX, box.minY, box.minZ);
		tessellator.addVertex(box.maxX, box.minY, box.maxZ);
		tessellator.addVertex(box.minX, box.minY, box.maxZ);
		tessellator.addVertex(box.minX, box.maxY, box.maxZ);
		tessellator.addVertex(box.maxX, box.maxY, box.maxZ);
		tessellator.addVertex(box.maxX, box.maxY, box.minZ);
		tessellator.addVertex(box.minX, box.maxY, box.minZ);
		tessellator.addVertex(box.minX, box.minY, box.maxZ);
		tessellator.addVertex(box.minX, box.maxY, box.maxZ);
		tessellator.addVertex(box.minX, box.maxY, box.minZ);
		tessellator.addVertex(box.minX, box.minY, box.minZ);
		tessellator.addVertex(box.maxX, box.minY, box.minZ);
		tessellator.addVertex(box.maxX, box.maxY, box.minZ);
		tessellator.addVertex(box.maxX, box.maxY, box.maxZ);
		tessellator.addVertex(box.maxX, box.minY, box.maxZ);
		tessellator.draw();
	}
	protected void translateModel() {
		}
}
