/*
 * Builds a model of a 12x16x12 centre box with eight 2x18x2 bars spaced evenly on a circle of
 * radius 5 around it. renderWithEntity passes its fourth argument, through renderWithEntityAlt, as
 * the bars' X rotation, then draws the centre box and the bars.
 */
package unnamed;

public class ModelRingedOrb extends Model {

  public ModelRingedOrb() {
    rings = new ModelRenderer[8];
    core = new ModelRenderer(this, 0, 0);
    byte yOffset = -16;
    core.addBox(-6F, -8F, -6F, 12, 16, 12);
    // The centre box's pivot Y ends at 8 (24 - 16).
    core.rotationPointY += 24 + yOffset;

    for (int index = 0; index < rings.length; index++) {
      rings[index] = new ModelRenderer(this, 48, 0);
      // Bars sit 2π/8, or 45 degrees, apart; for example, index 2 gives angle π/2, so x is about 0
      // and z is 5.
      double angle = (index * 3.141592653589793D * 2D) / rings.length;
      float x = (float) Math.cos(angle) * 5F;
      float z = (float) Math.sin(angle) * 5F;
      rings[index].addBox(-1F, 0F, -1F, 2, 18, 2);
      rings[index].rotationPointX = x;
      rings[index].rotationPointZ = z;
      // The bars hang from Y 15 (31 - 16).
      rings[index].rotationPointY = 31 + yOffset;
      // attitude is π/2 minus the placement angle, so index 0 is turned 90 degrees and index 2 is
      // turned 0.
      double attitude = (((double) (index) * 3.141592653589793D) * -2D) / (double) (rings.length) + 1.5707963267948966D;
      rings[index].rotateAngleY = (float) attitude;
    }
  }

  @Override
  public void renderWithEntityAlt(float phase, float amplitude, float time, float scale, float dx, float dy, Entity entity) {
    for (ModelRenderer ring : rings) {
      ring.rotateAngleX = time;
      if (Block.enabled) {
        break;
      }
    }
  }

  @Override
  public void renderWithEntity(Entity entity, float walkPhase, float amplitude, float time, float yaw, float pitch, float scale) {
    renderWithEntityAlt(walkPhase, amplitude, time, yaw, pitch, scale, entity);
    core.render(scale);

    for (int i = 0; i < rings.length; i++) {
      rings[i].render(scale);
      if (Block.enabled) {
        break;
      }
    }
  }

  ModelRenderer rings[];
  ModelRenderer core;
}
