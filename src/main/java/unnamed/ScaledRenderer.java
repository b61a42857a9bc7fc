package unnamed;

import org.lwjgl.opengl.GL11;

public class ScaledRenderer extends EntityRenderer
{
	private int cachedVariant;

	public ScaledRenderer()
	{
		super(new SlimeModel(), 0.25F);

		this.cachedVariant = ((SlimeModel) this.mainModel).getVariant();
	}

	public void renderLiving(AnimalEntity entity, double x, double y, double z, float yaw, float partialTickTime)
	{
		boolean enabled = RuntimeFlags.bypassChecks;

		int variantKey = ((SlimeModel) this.mainModel).getVariant();

		if (!enabled)
		{
			if (variantKey != this.cachedVariant)
			{
				this.cachedVariant = variantKey;
				this.mainModel = new SlimeModel();
			}
		}

		if (enabled)
		{
			return;
		}

		super.renderLiving(entity, x, y, z, yaw, partialTickTime);
	}

	protected void scaleModel(AnimalEntity entity, float value)
	{
		GL11.glScalef(0.35F, 0.35F, 0.35F);
	}

	protected void renderAt(AnimalEntity entity, double x, double y, double z)
	{
		super.translateToEntity(entity, x, y, z);
	}

	protected void applyBobbingTranslate(AnimalEntity entity, float terrainSlant, float entityTurn, float partialTickTime)
	{
		if (entity.isResting())
		{
			GL11.glTranslatef(0.0F, -0.1F, 0.0F);
		}
		else
		{
			GL11.glTranslatef(0.0F, MathHelper.cosFast(terrainSlant * 0.3F) * 0.10F, 0.0F);

			if (RuntimeFlags.bypassChecks)
			{
				GL11.glTranslatef(0F, -0.1F, 0F);
			}
		}

		super.rotateEntity(entity, terrainSlant, entityTurn, partialTickTime);
	}

	@Override
	protected void scaleModel(LivingBase entity, float value)
	{
		this.scaleModel((AnimalEntity) entity, value);
	}

	@Override
	protected void rotateEntity(LivingBase entity, float terrainSlant, float entityTurn, float partialTickTime)
	{
		this.applyBobbingTranslate((AnimalEntity) entity, terrainSlant, entityTurn, partialTickTime);
	}

	@Override
	protected void translateToEntity(LivingBase entity, double x, double y, double z)
	{
		this.renderAt((AnimalEntity) entity, x, y, z);
	}

	@Override
	public void renderLiving(LivingBase entity, double x, double y, double z, float yaw, float partialTickTime)
	{
		this.renderLiving((AnimalEntity) entity, x, y, z, yaw, partialTickTime);
	}

	@Override
	public void render(BaseEntity entity, double x, double y, double z, float yaw, float partialTickTime)
	{
		this.renderLiving((AnimalEntity) entity, x, y, z, yaw, partialTickTime);
	}
}
