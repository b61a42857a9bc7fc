/*
 * Draws a FlyingCreature with a SquidModel, shrunk to 0.35 scale and moved up and down as it
 * renders. renderLiving rebuilds the model when its segment count differs from the cached value,
 * then hands off to the superclass. The LivingCreature and Entity overrides cast to FlyingCreature
 * and forward to the typed methods here.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ScaledRenderer extends LivingEntityRenderer
{
	private int cachedVariant;

	public ScaledRenderer()
	{
		super(new SquidModel(), 0.25F);

		this.cachedVariant = ((SquidModel) this.mainModel).getSegmentCount();
	}

	public void renderLiving(FlyingCreature entity, double x, double y, double z, float yaw, float partialTickTime)
	{
		boolean enabled = Block.enabled;

		// A new SquidModel is created only when the current model's segment count differs from the
		// one cached at construction or at the last rebuild.
		int variantKey = ((SquidModel) this.mainModel).getSegmentCount();

		if (!enabled)
		{
			if (variantKey != this.cachedVariant)
			{
				this.cachedVariant = variantKey;
				this.mainModel = new SquidModel();
			}
		}

		// With Block.enabled true, nothing is drawn.
		if (enabled)
		{
			return;
		}

		super.renderLiving(entity, x, y, z, yaw, partialTickTime);
	}

	protected void scaleModel(FlyingCreature entity, float value)
	{
		// The scale is a fixed 0.35 on every axis; the value argument is ignored.
		GL11.glScalef(0.35F, 0.35F, 0.35F);
	}

	protected void renderAt(FlyingCreature entity, double x, double y, double z)
	{
		// super is required here for the same reason: this class's translateToEntity override
		// forwards to renderAt.
		super.translateToEntity(entity, x, y, z);
	}

	/**
	 * A resting entity gets a fixed -0.1 offset. Otherwise it moves by cosFast(terrainSlant * 0.3)
	 * * 0.1, a range of ±0.1; for example, terrainSlant 0 lifts it by 0.1.
	 */
	protected void applyBobbingTranslate(FlyingCreature entity, float terrainSlant, float entityTurn, float partialTickTime)
	{
		if (entity.isResting())
		{
			GL11.glTranslatef(0.0F, -0.1F, 0.0F);
		}
		else
		{
			GL11.glTranslatef(0.0F, MathHelper.cosFast(terrainSlant * 0.3F) * 0.10F, 0.0F);

			if (Block.enabled)
			{
				GL11.glTranslatef(0F, -0.1F, 0F);
			}
		}

		// This has to be super.rotateEntity. This class's rotateEntity override calls back into
		// this method, so calling it would recurse without end.
		super.rotateEntity(entity, terrainSlant, entityTurn, partialTickTime);
	}

	@Override
	protected void preRenderCallback(LivingCreature entity, float value)
	{
		this.scaleModel((FlyingCreature) entity, value);
	}

	@Override
	protected void rotateEntity(LivingCreature entity, float terrainSlant, float entityTurn, float partialTickTime)
	{
		this.applyBobbingTranslate((FlyingCreature) entity, terrainSlant, entityTurn, partialTickTime);
	}

	@Override
	protected void translateToEntity(LivingCreature entity, double x, double y, double z)
	{
		this.renderAt((FlyingCreature) entity, x, y, z);
	}

	@Override
	public void renderLiving(LivingCreature entity, double x, double y, double z, float yaw, float partialTickTime)
	{
		this.renderLiving((FlyingCreature) entity, x, y, z, yaw, partialTickTime);
	}

	@Override
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTickTime)
	{
		this.renderLiving((FlyingCreature) entity, x, y, z, yaw, partialTickTime);
	}
}
