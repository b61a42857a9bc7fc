/*
 * Builds a five-box model (head, hat, body and two arms) on a 64x64 texture and poses it from the
 * head angles. renderWithEntity first calls renderWithEntityAlt to set the rotations and arm
 * pivots for the current frame, then draws the parts. The body follows a quarter of the head yaw,
 * and the arms orbit its vertical axis on opposite sides.
 */
package unnamed;

public class PlayerModel2 extends Model
{
  public ModelRenderer body;
  public ModelRenderer hat;
  public ModelRenderer head;
  public ModelRenderer rightArm;
  public ModelRenderer leftArm;

  public PlayerModel2()
  {
    float xOffset = 0.0F;
    // yOffset shifts every pivot down by 4: the head pivots at Y 4, the arms at 4 + 9 - 7 = 6, the
    // body at 13 and the hat at 24.
    float yOffset = 4.0F;

    this.head = new ModelRenderer(this, 0, 0).setTextureSize(64, 64);
    this.head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, xOffset - 0.5F);
    this.head.setRotationPoint(0.0F + xOffset, 0.0F + yOffset, 0.0F + xOffset);

    this.rightArm = new ModelRenderer(this, 32, 0).setTextureSize(64, 64);
    this.rightArm.addBox(-1.0F, 0.0F, -1.0F, 12, 2, 2, xOffset - 0.5F);
    this.rightArm.setRotationPoint(0.0F + xOffset, 0.0F + yOffset + 9.0F - 7.0F, 0.0F + xOffset);

    this.leftArm = new ModelRenderer(this, 32, 0).setTextureSize(64, 64);
    this.leftArm.addBox(-1.0F, 0.0F, -1.0F, 12, 2, 2, xOffset - 0.5F);
    this.leftArm.setRotationPoint(0.0F + xOffset, 0.0F + yOffset + 9.0F - 7.0F, 0.0F + xOffset);

    this.body = new ModelRenderer(this, 0, 16).setTextureSize(64, 64);
    this.body.addBox(-5.0F, -10.0F, -5.0F, 10, 10, 10, xOffset - 0.5F);
    this.body.setRotationPoint(0.0F + xOffset, 0.0F + yOffset + 9.0F, 0.0F + xOffset);

    this.hat = new ModelRenderer(this, 0, 36).setTextureSize(64, 64);
    this.hat.addBox(-6.0F, -12.0F, -6.0F, 12, 12, 12, xOffset - 0.5F);
    this.hat.setRotationPoint(0.0F + xOffset, 0.0F + yOffset + 20.0F, 0.0F + xOffset);
  }

  @Override
  public void renderWithEntityAlt(float swing, float swingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity)
  {
    super.renderWithEntityAlt(swing, swingAmount, ageInTicks, headYaw, headPitch, scale, entity);
    // Dividing by 57.295776 (degrees per radian) converts yaw and pitch to radians; the body then
    // turns a quarter as far, so a 40 degree head yaw gives 10 degrees.
    this.head.rotateAngleY = (headYaw / 57.295776F);
    this.head.rotateAngleX = (headPitch / 57.295776F);
    this.body.rotateAngleY = (headYaw / 57.295776F * 0.25F);
    float sin = MathHelper.sinFast(this.body.rotateAngleY);
    float cos = MathHelper.cosFast(this.body.rotateAngleY);

    this.rightArm.rotateAngleZ = 1.0F;
    this.leftArm.rotateAngleZ = -1.0F;

    this.rightArm.rotateAngleY = (0.0F + this.body.rotateAngleY);
    // The left arm gets an extra pi so the two arms point away from each other.
    this.leftArm.rotateAngleY = (3.1415927F + this.body.rotateAngleY);

    // Pivots sit 5 units out on opposite sides of the body axis and turn with it: at body yaw 0,
    // cos = 1 and sin = 0, so the right arm is at X 5 and the left at X -5.
    this.rightArm.rotationPointX = (cos * 5.0F);
    this.rightArm.rotationPointZ = (-sin * 5.0F);
    this.leftArm.rotationPointX = (-cos * 5.0F);
    this.leftArm.rotationPointZ = (sin * 5.0F);
  }

  @Override
  public void renderWithEntity(Entity entity, float swing, float swingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
  {
    renderWithEntityAlt(swing, swingAmount, ageInTicks, headYaw, headPitch, scale, entity);
    this.body.render(scale);
    this.hat.render(scale);
    this.head.render(scale);
    this.rightArm.render(scale);
    this.leftArm.render(scale);
  }
}
