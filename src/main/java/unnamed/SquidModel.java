/*
 * Builds a head box and twelve tentacle boxes and animates the tentacles from ageInTicks as three
 * rings of four that circle at radii 9, 7 and 5 while bobbing up and down. renderWithEntity poses
 * everything through renderWithEntityAlt, then draws the head and every tentacle. While
 * Block.enabled is set, each ring positions only its first tentacle and the head rotation is
 * skipped.
 */
package unnamed;

public class SquidModel extends Model
{
  private ModelRenderer[] tentacles;
  private ModelRenderer head;

  public SquidModel()
  {
    this.tentacles = new ModelRenderer[12];
    int i;
    for (i = 0; i < this.tentacles.length; i++) {
      this.tentacles[i] = new ModelRenderer(this, 0, 16);
      this.tentacles[i].addBox(0.0F, 0.0F, 0.0F, 2, 8, 2);
    }

    this.head = new ModelRenderer(this, 0, 0);
    this.head.addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
  }

  public int getSegmentCount()
  {
    return 8;
  }

  @Override
  public void renderWithEntity(Entity entity, float swing, float swingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
  {
    renderWithEntityAlt(swing, swingAmount, ageInTicks, headYaw, headPitch, scale, entity);
    this.head.render(scale);

    for (int i = 0; i < this.tentacles.length; i++) {
      this.tentacles[i].render(scale);
    }
  }

  @Override
  public void renderWithEntityAlt(float swing, float swingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity)
  {
    boolean enabled = Block.enabled;
    // The first ring turns at -0.1 pi radians per tick, so ageInTicks 10 gives -pi; each tentacle
    // is a further quarter turn along, spacing the four evenly.
    float angle = ageInTicks * 3.1415927F * -0.1F;

    for (int n = 0; n < 4; n++)
    {
      // Cosine keeps the bob within 1 of the base height, here between -3 and -1, and the n * 2
      // term offsets each tentacle's phase.
      this.tentacles[n].rotationPointY = (-2.0F + MathHelper.cosFast((n * 2 + ageInTicks) * 0.25F));
      this.tentacles[n].rotationPointX = (MathHelper.cosFast(angle) * 9.0F);
      this.tentacles[n].rotationPointZ = (MathHelper.sinFast(angle) * 9.0F);
      angle += 1.5707964F;
      if (enabled) break;
    }
    // The middle ring starts a quarter pi ahead and turns the other way, at 0.03 pi per tick.
    if (!enabled) angle = 0.7853982F + ageInTicks * 3.1415927F * 0.03F;

    for (int n = 4; n < 8; n++)
    {
      this.tentacles[n].rotationPointY = (2.0F + MathHelper.cosFast((n * 2 + ageInTicks) * 0.25F));
      this.tentacles[n].rotationPointX = (MathHelper.cosFast(angle) * 7.0F);
      this.tentacles[n].rotationPointZ = (MathHelper.sinFast(angle) * 7.0F);
      angle += 1.5707964F;
      if (enabled) break;
    }
    if (!enabled) angle = 0.47123894F + ageInTicks * 3.1415927F * -0.05F;

    for (int n = 8; n < 12; n++)
    {
      this.tentacles[n].rotationPointY = (11.0F + MathHelper.cosFast((n * 1.5F + ageInTicks) * 0.5F));
      this.tentacles[n].rotationPointX = (MathHelper.cosFast(angle) * 5.0F);
      this.tentacles[n].rotationPointZ = (MathHelper.sinFast(angle) * 5.0F);
      angle += 1.5707964F;
      // Returning here with the flag set also skips the head rotation below.
      if (enabled) return;
    }

    this.head.rotateAngleY = (headYaw / 57.295776F);
    this.head.rotateAngleX = (headPitch / 57.295776F);
  }
}
