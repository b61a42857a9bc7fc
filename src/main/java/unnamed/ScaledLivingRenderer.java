/*
 * Renders living creatures through the parent renderer and shrinks children to 0.8 scale in the
 * pre-render step; both doRender and renderLiving route into doRenderEntity.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ScaledLivingRenderer extends LivingEntityRenderer
{
    public ScaledLivingRenderer(final Model par1ModelBase, final float par2) {
        super(par1ModelBase, par2);
    }
    
    public void doRenderEntity(final LivingCreature par1EntityLiving, final double par2, final double par4, final double par6, final float par8, final float par9) {
        // Calls super.renderLiving directly, because renderLiving in this class calls back into
        // this method and would recurse without end.
        super.renderLiving(par1EntityLiving, par2, par4, par6, par8, par9);
    }
    
    protected void applyScale(final LivingCreature par1EntityLiving, final float par2) {
        // The parent callback runs first, so the child scale multiplies on top of whatever the
        // parent applied.
        super.preRenderCallback((LivingCreature)par1EntityLiving, par2);
        if (par1EntityLiving.isChild()) {
            final float f1 = 0.8f;
            // The scale is 0.8 on every axis, so a model 1.0 tall draws 0.8 tall.
            GL11.glScalef(f1, f1, f1);
        }
    }
    
    @Override
    protected void preRenderCallback(final LivingCreature par1EntityLiving, final float par2) {
        this.applyScale((LivingCreature)par1EntityLiving, par2);
    }
    
    @Override
    public void renderLiving(final LivingCreature par1EntityLivingBase, final double par2, final double par4, final double par6, final float par8, final float par9) {
        this.doRenderEntity((LivingCreature)par1EntityLivingBase, par2, par4, par6, par8, par9);
    }
    
    @Override
    public void doRender(final Entity par1Entity, final double par2, final double par4, final double par6, final float par8, final float par9) {
        this.doRenderEntity((LivingCreature)par1Entity, par2, par4, par6, par8, par9);
    }
}
