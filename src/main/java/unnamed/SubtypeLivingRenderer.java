/*
 * Renderer for PassiveLivestock that runs the whole base pipeline but replaces the age value with
 * a swing amount. Both renderLiving and doRender route through renderSubtype, which calls the base
 * renderLiving directly.
 */
package unnamed;

public class SubtypeLivingRenderer extends LivingEntityRenderer
{
    public SubtypeLivingRenderer(final Model par1ModelBase, final float par2)
    {
        super(par1ModelBase, par2);
    }
    
    public void renderSubtype(final PassiveLivestock par1EntityCow, final double par2, final double par4, final double par6, final float par8, final float par9)
    {
        // Calls the base method explicitly; calling renderLiving here would reach the override
        // below and recurse.
        super.renderLiving(par1EntityCow, par2, par4, par6, par8, par9);
    }
    
    protected float getSwingAmount(final PassiveLivestock par1EntityCow, final float par2)
    {
        final float var3 = par1EntityCow.prevSwing + (par1EntityCow.prevWalkPhase - par1EntityCow.prevSwing) * par2;
        final float var4 = par1EntityCow.prevTilt + (par1EntityCow.walkPhase - par1EntityCow.prevTilt) * par2;
        // Interpolates a phase and an amplitude by par2; since sine lies in [-1, 1] the result
        // lies between 0 and twice the amplitude.
        return (MathHelper.sinFast(var3) + 1.0F) * var4;
    }
    
    @Override
    protected float getAgeInTicks(final LivingCreature par1EntityLiving, final float par2)
    {
        // The result replaces ticks-plus-partial, so it feeds the death tilt and the model's age
        // argument.
        return this.getSwingAmount((PassiveLivestock)par1EntityLiving, par2);
    }
    
    @Override
    public void renderLiving(final LivingCreature par1EntityLiving, final double par2, final double par4, final double par6, final float par8, final float par9)
    {
        this.renderSubtype((PassiveLivestock)par1EntityLiving, par2, par4, par6, par8, par9);
    }
    
    @Override
    public void doRender(final Entity par1Entity, final double par2, final double par4, final double par6, final float par8, final float par9)
    {
        this.renderSubtype((PassiveLivestock)par1Entity, par2, par4, par6, par8, par9);
    }
}
