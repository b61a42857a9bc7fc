/*
 * Builds a model from seven boxes: two flat 6x10 panels on either side of a 2x10 centre strip, and
 * four 5x8 boxes. renderWithEntity first calls renderWithEntityAlt to set angles and pivots from
 * time, openness and the two page values, then draws all seven boxes at the given scale. The pose
 * stays in the fields between calls.
 */
package unnamed;

public class ModelBook extends Model {

  public ModelBook() {
    rightFlap = (new ModelRenderer(this)).setTextureOffset(0, 0).addBox(-6F, -5F, 0.0F, 6, 10, 0);
    leftFlap = (new ModelRenderer(this)).setTextureOffset(16, 0).addBox(0.0F, -5F, 0.0F, 6, 10, 0);
    spine = (new ModelRenderer(this)).setTextureOffset(12, 0).addBox(-1F, -5F, 0.0F, 2, 10, 0);
    leftUpper = (new ModelRenderer(this)).setTextureOffset(0, 10).addBox(0.0F, -4F, -0.99F, 5, 8, 1);
    leftLower = (new ModelRenderer(this)).setTextureOffset(12, 10).addBox(0.0F, -4F, -0.01F, 5, 8, 1);
    rightUpper = (new ModelRenderer(this)).setTextureOffset(24, 10).addBox(0.0F, -4F, 0.0F, 5, 8, 0);
    rightLower = (new ModelRenderer(this)).setTextureOffset(24, 10).addBox(0.0F, -4F, 0.0F, 5, 8, 0);
    // Pivots at z -1 and +1 hinge the two panels on either side of the centre strip, which is
    // turned a quarter turn about Y.
    rightFlap.setRotationPoint(0.0F, 0.0F, -1F);
    leftFlap.setRotationPoint(0.0F, 0.0F, 1.0F);
    spine.rotateAngleY = 1.5707964F;
  }

  @Override
  public void renderWithEntity(Entity entity, float time, float frontPage, float backPage, float openness, float pitch, float scale) {
    renderWithEntityAlt(time, frontPage, backPage, openness, pitch, scale, entity);
    this.rightFlap.render(scale);
    this.leftFlap.render(scale);
    this.spine.render(scale);
    this.leftUpper.render(scale);
    this.leftLower.render(scale);
    this.rightUpper.render(scale);
    this.rightLower.render(scale);
  }

  @Override
  public void renderWithEntityAlt(float time, float frontPage, float backPage, float openness, float pitch, float scale, Entity entity) {
    // spread is openness times an angle of 1.25 plus or minus 0.1*sinFast(time*0.02); with
    // openness 0 every box returns to its base angle.
    float spread = (MathHelper.sinFast(time * 0.02F) * 0.1F + 1.25F) * openness;
    rightFlap.rotateAngleY = 3.1415927F + spread;
    leftFlap.rotateAngleY = -spread;
    leftUpper.rotateAngleY = spread;
    leftLower.rotateAngleY = -spread;
    // A page value of 0 leaves the box at +spread, 1 swings it to -spread, and 0.5 puts it at 0,
    // so values from 0 to 1 carry it across the book.
    rightUpper.rotateAngleY = spread - spread * 2.0F * frontPage;
    rightLower.rotateAngleY = spread - spread * 2.0F * backPage;
    // All four boxes share one X pivot offset taken from spread, so they slide together as the
    // book opens.
    leftUpper.rotationPointX = MathHelper.sinFast(spread);
    leftLower.rotationPointX = MathHelper.sinFast(spread);
    rightUpper.rotationPointX = MathHelper.sinFast(spread);
    rightLower.rotationPointX = MathHelper.sinFast(spread);
  }

  public ModelRenderer rightFlap;
  public ModelRenderer leftFlap;
  public ModelRenderer spine;
  public ModelRenderer leftUpper;
  public ModelRenderer leftLower;
  public ModelRenderer rightUpper;
  public ModelRenderer rightLower;
}
