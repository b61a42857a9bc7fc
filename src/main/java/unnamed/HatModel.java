/*
 * Models a box with a hinged lid and a latch on a 64x64 texture, and renderModel draws all three
 * parts at 1/16 scale.
 */
package unnamed;

public class HatModel extends Model
{
    public ModelRenderer lid;
    public ModelRenderer base;
    public ModelRenderer latch;
    
    public HatModel()
    {
        lid = new ModelRenderer(this, 0, 0).setTextureSize(64, 64);
        lid.addBox(0.0F, -5F, -14F, 14, 5, 14, 0.0F);
        lid.rotationPointX = 1.0F;
        lid.rotationPointY = 7F;
        lid.rotationPointZ = 15F;
        latch = new ModelRenderer(this, 0, 0).setTextureSize(64, 64);
        latch.addBox(-1F, -2F, -15F, 2, 4, 1, 0.0F);
        latch.rotationPointX = 8F;
        latch.rotationPointY = 7F;
        latch.rotationPointZ = 15F;
        base = new ModelRenderer(this, 0, 19).setTextureSize(64, 64);
        base.addBox(0.0F, 0.0F, 0.0F, 14, 10, 14, 0.0F);
        base.rotationPointX = 1.0F;
        base.rotationPointY = 6F;
        base.rotationPointZ = 1.0F;
    }
    
    public void renderModel()
    {
        // The latch copies the lid's X angle and shares its Y and Z pivot (7, 15), so it swings
        // with the lid as the lid opens.
        latch.rotateAngleX = lid.rotateAngleX;
        lid.render(0.0625F);
        latch.render(0.0625F);
        base.render(0.0625F);
    }
}
