// Stand-in for the entity render dispatcher singleton, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RenderManager {
	public static RenderManager instance = new RenderManager();
	private final java.util.Map<Class, EntityRenderer> renderers = new java.util.HashMap<Class, EntityRenderer>();
	public TextureManager textureManager;
	public GameSettings gameSettings;
	public World world;
	public LivingCreature viewEntity;
	public float playerViewX;
	public float playerViewY;
	public ItemInHandRenderer itemRenderer;
	public UnicodeFontRenderer fontRenderer;
	public RenderManager() {
		this.register(Player.class, new HumanoidArmorRenderer());
		this.register(EntityItem.class, new ItemRenderer());
	}
	private void register(Class type, EntityRenderer renderer) {
		renderer.renderManager = this;
		this.renderers.put(type, renderer);
	}
	public EntityRenderer getRenderer(Entity entity) {
		for (Class type = entity.getClass(); type != null; type = type.getSuperclass()) {
			EntityRenderer renderer = this.renderers.get(type);
			if (renderer != null) {
				return renderer;
			}
		}
		return null;
	}
	public void renderEntityAt(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		EntityRenderer renderer = this.getRenderer(entity);
		if (renderer != null) {
			renderer.doRender(entity, x, y, z, yaw, partialTicks);
		}
	}
	public UnicodeFontRenderer getFontRenderer() {
		return this.fontRenderer;
	}
}
