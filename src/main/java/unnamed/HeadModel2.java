/*
 * Model made of a single 8-by-8-by-8 head cube whose yaw and pitch follow the angles passed to the
 * render calls.
 */
package unnamed;

public class HeadModel2 extends Model
{
    public ModelRenderer head;
    
    public HeadModel2() {
        // Defaults to texture offset (0, 35) on a 64-by-64 texture.
        this(0, 35, 64, 64);
    }
    
    public HeadModel2(final int par1, final int par2, final int par3, final int par5) {
        this.textureWidth = par3;
        this.textureHeight = par5;
        (this.head = new ModelRenderer(this, par1, par2)).addBox(-4.0f, -8.0f, -4.0f, 8, 8, 8, 0.0f);
        this.head.setRotationPoint(0.0f, 0.0f, 0.0f);
    }
    
    @Override
    public void renderWithEntity(final Entity par1Entity, final float par2, final float par3, final float par4, final float par5, final float par6, final float par7) {
        // The angles are set before rendering, so the head draws with this frame's rotation,
        // scaled by par7.
        this.renderWithEntityAlt(par2, par3, par4, par5, par6, par7, par1Entity);
        this.head.render(par7);
    }
    
    @Override
    public void renderWithEntityAlt(final float par1, final float par2, final float par3, final float par4, final float par5, final float par6, final Entity par7Entity) {
        super.renderWithEntityAlt(par1, par2, par3, par4, par5, par6, par7Entity);
        // Dividing by 57.295776, which is 180/pi, turns degrees into radians: par4 sets yaw and
        // par5 sets pitch.
        this.head.rotateAngleY = par4 / 57.295776f;
        this.head.rotateAngleX = par5 / 57.295776f;
    }
}
