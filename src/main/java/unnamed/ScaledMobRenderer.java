package unnamed;

import org.lwjgl.opengl.GL11;

public class ScaledMobRenderer extends LivingEntityRenderer {
    public ScaledMobRenderer() {
        super(new SpiderLikeModel(), 0.5F);
    }

    protected void applyBabyScale(SpiderLikeEntity par1EntitySpider, float partialTicks) {
        if (par1EntitySpider.getSize() == 1) {
            GL11.glScalef(1.2F, 1.2F, 1.2F);
        }
    }

    /**
     * Offsets the model before it is rendered.
     */
    @Override
    protected void translateModel() {
        GL11.glTranslatef(0.09375F, 0.1875F, 0.0F);
    }

    /**
     * Allows the render to do any OpenGL state modifications necessary before the model is rendered. Args:
     * entityLiving, partialTickTime
     */
    @Override
    protected void preRenderCallback(LivingCreature par1EntityLivingBase, float partialTicks) {
        this.applyBabyScale((SpiderLikeEntity) par1EntityLivingBase, partialTicks);
    }
}
