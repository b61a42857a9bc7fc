/*
 * Renders a biped entity with one of two model sets, a standard DefaultModel set or an alternate
 * ModelZombie set, each with a main model plus a head layer and a body layer. The
 * EntityZombie-typed render-pass, full-render and extras methods each call selectModel first. That
 * call makes mainModel, primaryModel and both layer fields match the entity's hasAlternateModel
 * state before the superclass draws anything. The LivingCreature and Entity overrides cast and
 * forward to those typed methods. The alternate models are rebuilt when their pose height no
 * longer matches the wanted variant.
 */
package unnamed;

public class AnimatedModelRenderer extends BipedRenderer
{
	/**
	 * The model used while the entity is in its normal state.
	 */
	private DefaultModel standardModel;

	/**
	 * The model used while the entity is in its alternate state.
	 */
	private ModelZombie alternateModel;

	/**
	 * The layer model (scale 1.0) for the normal state.
	 */
	protected DefaultModel normalHeadModel;

	/**
	 * The layer model (scale 0.5) for the normal state.
	 */
	protected DefaultModel normalBodyModel;

	/**
	 * The layer model (scale 1.0) for the alternate state.
	 */
	protected DefaultModel alternateHeadModel;

	/**
	 * The layer model (scale 0.5) for the alternate state.
	 */
	protected DefaultModel alternateBodyModel;

	/**
	 * The pose height the alternate models were built for.
	 */
	private int modelVariant = 1;

	/**
	 * Keeps whatever primaryModel the superclass constructor set up as the standard model, so
	 * selectModel can restore it after switching to the alternate model.
	 */
	public AnimatedModelRenderer()
	{
		super(new DefaultModel(), 0.5F, 1F);

		this.standardModel = this.primaryModel;
		this.alternateModel = new ModelZombie();
	}

	/**
	 * The normal layer models are the same objects first stored in outerLayerModel and
	 * innerLayerModel. selectModel later overwrites those two fields, so normalHeadModel and
	 * normalBodyModel are what keep the originals reachable.
	 */
	@Override
	protected void createLayerModels()
	{
		this.outerLayerModel = new DefaultModel(1F, true);
		this.innerLayerModel = new DefaultModel(0.5F, true);
		this.normalHeadModel = this.outerLayerModel;
		this.normalBodyModel = this.innerLayerModel;
		this.alternateHeadModel = new ModelZombie(1F, 0F, true);
		this.alternateBodyModel = new ModelZombie(0.5F, 0F, true);
	}

	/**
	 * Model selection has to run before delegating, or this pass would use whatever set the
	 * previous entity left in place.
	 */
	protected int getRenderPassResult(EntityZombie entity, int renderPass, float partialTickTime)
	{
		this.selectModel(entity);

		return super.getRenderPassResult(entity, renderPass, partialTickTime);
	}

	public void renderLiving(EntityZombie entity, double x, double y, double z, float yaw, float partialTickTime)
	{
		this.selectModel(entity);

		super.renderLiving(entity, x, y, z, yaw, partialTickTime);
	}

	protected void renderExtras(EntityZombie entity, float partialTickTime)
	{
		this.selectModel(entity);

		super.renderExtras(entity, partialTickTime);
	}

	/**
	 * Selects and prepares the model to be rendered.
	 *
	 * @param entity The current entity.
	 */
	private void selectModel(EntityZombie entity)
	{
		// With Block.enabled false and no alternate model, the standard set is applied and the
		// method returns early. Otherwise mVar becomes 1 or 0 from the entity and, when not
		// enabled, is replaced by modelVariant. Example: enabled false, inverted true,
		// modelVariant 1 and a pose height of 1 means no rebuild, and the alternate set is used.
		boolean enabled = Block.enabled;

		boolean isInverted = entity.hasAlternateModel();

		if (!enabled)
		{
			if (!isInverted)
			{
				this.mainModel = this.standardModel;
				this.outerLayerModel = this.normalHeadModel;
				this.innerLayerModel = this.normalBodyModel;
				this.primaryModel = (DefaultModel) this.mainModel;

				return;
			}
		}

		int mVar = isInverted ? 1 : 0;

		if (!enabled)
		{
			mVar = this.modelVariant;
		}

		// All three alternate models are recreated together and modelVariant takes the new pose
		// height, so the head and body layers stay paired with the main alternate model.
		if (mVar != this.alternateModel.getPoseHeight())
		{
			this.alternateModel = new ModelZombie();
			this.modelVariant = this.alternateModel.getPoseHeight();
			this.alternateHeadModel = new ModelZombie(1F, 0F, true);
			this.alternateBodyModel = new ModelZombie(0.5F, 0F, true);
		}

		this.mainModel = this.alternateModel;
		this.outerLayerModel = this.alternateHeadModel;

		this.innerLayerModel = this.alternateBodyModel;

		// When enabled, the standard set replaces the alternate one just assigned, though any
		// rebuild above has still happened.
		if (enabled)
		{
			this.mainModel = this.standardModel;
			this.outerLayerModel = this.normalHeadModel;
			this.innerLayerModel = this.normalBodyModel;
		}

		// The cast succeeds on every path, because mainModel is either a DefaultModel or a
		// ModelZombie, and ModelZombie is assignable to the DefaultModel layer fields.
		this.primaryModel = (DefaultModel) this.mainModel;
	}

	protected void rotateEntity(EntityZombie entity, float terrainSlant, float entityTurn, float partialTickTime)
	{
		// The added turn is cos(ticksExisted * 3.25) * π * 0.25, which swings within about ±0.785.
		// At ticksExisted 0 it adds the full +0.785.
		if (entity.isShaking())
		{
			entityTurn += (float) (Math.cos(((double) entity.ticksExisted * 3.25D)) * Math.PI * 0.25D);
		}

		super.rotateEntity(entity, terrainSlant, entityTurn, partialTickTime);
	}

	@Override
	protected void renderExtras(LivingCreature entity, float partialTickTime)
	{
		this.renderExtras((EntityZombie) entity, partialTickTime);
	}

	@Override
	public void renderLiving(LivingCreature entity, double x, double y, double z, float yaw, float partialTickTime)
	{
		this.renderLiving((EntityZombie) entity, x, y, z, yaw, partialTickTime);
	}

	@Override
	protected int getRenderPassResult(LivingCreature entity, int renderPass, float partialTickTime)
	{
		return this.getRenderPassResult((EntityZombie) entity, renderPass, partialTickTime);
	}

	@Override
	protected void rotateEntity(LivingCreature entity, float terrainSlant, float entityTurn, float partialTickTime)
	{
		this.rotateEntity((EntityZombie) entity, terrainSlant, entityTurn, partialTickTime);
	}

	/**
	 * Any entity passed here is cast to EntityZombie, so a different entity type raises
	 * ClassCastException.
	 */
	@Override
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTickTime)
	{
		this.renderLiving((EntityZombie) entity, x, y, z, yaw, partialTickTime);
	}
}
