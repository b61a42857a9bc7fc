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
	// the tree's renderer for each entity class it draws, with the models the renderers and models are written for
	public RenderManager() {
		this.register(Player.class, new HumanoidArmorRenderer());
		this.register(EntityItem.class, new ItemRenderer());
		this.register(EntityBoat.class, new ArrowRenderer2());
		this.register(ThrownOrb.class, new ArrowRenderer());
		this.register(Unit.class, new BlockEntityBoxRenderer());
		this.register(CarrierEntity.class, new EntityBlockRenderer());
		this.register(EntityFishHook.class, new FishingLineRenderer());
		this.register(LightningBolt.class, new ShadowBlobRenderer());
		this.register(SmallMobEntity.class, new EntityModelRenderer());
		this.register(EntityZombie.class, new AnimatedModelRenderer());
		this.register(ShooterMobEntity.class, new HeldItemRenderer());
		this.register(SpiderLikeEntity.class, new ScaledMobRenderer());
		this.register(FlyingCreature.class, new ScaledRenderer());
		this.register(Pig.class, new DualLayerRenderer(new SimpleBoxModel(), new SimpleBoxModel(0.5F), 0.7F));
		this.register(FarmAnimal.class, new ModelWrapperRenderer(new HumanoidModel(), 0.7F));
		this.register(SquidEntity.class, new RotatingEntityRenderer(new ModelRingedOrb(), 0.7F));
		this.register(AnimalEntity2.class, new ScaledLivingRenderer(new QuadrupedModel(), 0.5F));
		this.register(Sheep.class, new LivingEntityRenderer(new QuadrupedModel3(), 0.7F));
		this.register(Chicken.class, new LivingEntityRenderer(new PlayerModel(), 1.0F));
		this.register(RangedMob.class, new LivingEntityRenderer(new PlayerModel2(), 0.5F));
		this.register(VillagerEntity.class, new LivingEntityRenderer(new BipedModel(0.0F), 0.5F));
		this.register(EntitySlime.class, new LivingEntityRenderer(new SpikeModel(), 0.25F));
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
		// Null here when no class in the chain is registered; the game keeps a renderer for Entity
		// itself, so every entity gets one, and caches the answer per class.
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
