/*
 * Builds a biped model on a 64x128 texture with extra boxes under its nose and head parts, then
 * animates the nose after the superclass has posed the rest, so the nose values set here win. The
 * stack under head is chained parent to child, so each level's tilt adds to the tilts of the
 * levels below it.
 */
package unnamed;

public class ArmedModel extends BipedModel
{

    public boolean armsRaised = false;
    private ModelRenderer snout;
    private ModelRenderer hips;

    public ArmedModel(float f)
    {
        super(f, 0.0F, 64, 128);
        snout = (new ModelRenderer(this)).setTextureSize(64, 128);
        snout.setRotationPoint(0.0F, -2F, 0.0F);
        snout.setTextureOffset(0, 0).addBox(0.0F, 3F, -6.75F, 1, 1, 1, -0.25F);
        nose.addChild(snout);
        hips = (new ModelRenderer(this)).setTextureSize(64, 128);
        hips.setRotationPoint(-5F, -10.03125F, -5F);
        hips.setTextureOffset(0, 64).addBox(0.0F, 0.0F, 0.0F, 10, 2, 10);
        head.addChild(hips);
        // Each level of the stack is smaller and tilted twice as far as its parent: 3, 6 and 12
        // degrees about X, and 1.5, 3 and 6 degrees about Z.
        ModelRenderer modelrenderer = (new ModelRenderer(this)).setTextureSize(64, 128);
        modelrenderer.setRotationPoint(1.75F, -4F, 2.0F);
        modelrenderer.setTextureOffset(0, 76).addBox(0.0F, 0.0F, 0.0F, 7, 4, 7);
        modelrenderer.rotateAngleX = -0.05235988F;
        modelrenderer.rotateAngleZ = 0.02617994F;
        hips.addChild(modelrenderer);
        ModelRenderer modelrenderer1 = (new ModelRenderer(this)).setTextureSize(64, 128);
        modelrenderer1.setRotationPoint(1.75F, -4F, 2.0F);
        modelrenderer1.setTextureOffset(0, 87).addBox(0.0F, 0.0F, 0.0F, 4, 4, 4);
        modelrenderer1.rotateAngleX = -0.10471976F;
        modelrenderer1.rotateAngleZ = 0.05235988F;
        modelrenderer.addChild(modelrenderer1);
        ModelRenderer modelrenderer2 = (new ModelRenderer(this)).setTextureSize(64, 128);
        modelrenderer2.setRotationPoint(1.75F, -2F, 2.0F);
        modelrenderer2.setTextureOffset(0, 95).addBox(0.0F, 0.0F, 0.0F, 1, 2, 1, 0.25F);
        modelrenderer2.rotateAngleX = -0.20943952F;
        modelrenderer2.rotateAngleZ = 0.10471976F;
        modelrenderer1.addChild(modelrenderer2);
    }

    @Override
    public void renderWithEntityAlt(float swing, float swingAmount, float age, float yaw, float pitch, float scale, Entity entity)
    {
        super.renderWithEntityAlt(swing, swingAmount, age, yaw, pitch, scale, entity);
        // Offsets are zeroed on every call because only the armsRaised branch sets them; without
        // this they would stay shifted after the flag is cleared.
        nose.offsetZ = nose.offsetX = nose.offsetY = 0.0F;
        // Speed depends on entityId % 10, so id 13 advances 0.03 per tick, while id 20 gets 0 and
        // holds the nose at 0 on X and 2.5 degrees on Z.
        float speed = 0.01F * (entity.entityId % 10);
        nose.rotateAngleX = (MathHelper.sinFast(entity.ticksExisted * speed) * 4.5F * 3.1415927F) / 180F;
        nose.rotateAngleY = 0.0F;
        nose.rotateAngleZ = (MathHelper.cosFast(entity.ticksExisted * speed) * 2.5F * 3.1415927F) / 180F;
        
        if (armsRaised)
        {	
            nose.rotateAngleX = -0.9F;
            nose.offsetZ = -0.09375F;
            nose.offsetY = 0.1875F;
        }
    }

    public int getYOffset()
    {
        return 0;
    }
}
