// Stand-in for the world renderer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WorldRenderer {
	public void loadRenderers() {
	}
	public final java.util.List chunkPool = new java.util.ArrayList();
	private boolean playerMoving;
	private boolean actingNow;
	public boolean isPlayerMoving(LivingCreature entity) {
		return this.playerMoving;
	}
	public boolean rebuildsNearbyImmediately() {
		return this.actingNow;
	}
	public boolean hasCloudFog(double x, double y, double z, float partialTicks) {
		return false;
	}
	public void renderSky(float partialTicks) {
	}
	public void renderClouds(float partialTicks) {
	}
	public void clipRenderersByFrustum(FrustumCuller frustum, float partialTicks) {
	}
	public boolean updateRenderers(Entity viewEntity, boolean renderAll) {
		return true;
	}
	public int sortAndRender(Entity viewEntity, int pass, float partialTicks) {
		return 0;
	}
	public int renderAllRenderLists(int pass, float partialTicks) {
		return 0;
	}
	public void renderEntities(PathPoint position, FrustumCuller frustum, float partialTicks) {
	}
	public void drawSelectionBox(Player player, PathTarget target, int pass, ItemStack stack, float partialTicks) {
	}
}
