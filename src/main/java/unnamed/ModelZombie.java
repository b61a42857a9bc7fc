/*
 * Builds a humanoid model whose head geometry depends on the texture layout, then overrides both
 * arms after the inherited pose is set, so they reach forward with a mirrored swing and an idle
 * sway. The constructor chooses either a single six-unit-tall head box, or a ten-unit head plus a
 * small front box whose pixels come from row 32 of the texture onward.
 */
package unnamed;

public class ModelZombie extends DefaultModel {

	public ModelZombie() {
		this(0.0F, 0.0F, false);
	}

	public ModelZombie(float scale, float yOffset, boolean shortTexture) {
		// The last argument is 32 for the short layout and 64 otherwise.
		super(scale, 0.0F, 64, shortTexture ? 32 : 64);

		if (shortTexture) {
			this.head = new ModelRenderer(this, 0, 0);
			this.head.addBox(-4.0F, -10.0F, -4.0F, 8, 6, 8, scale);
			this.head.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
		} else {
			this.head = new ModelRenderer(this);
			this.head.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
			this.head.setTextureOffset(0, 32).addBox(-4.0F, -10.0F, -4.0F, 8, 10, 8, scale);
			// This 2x4x2 box spans x -1..1, y -3..1 and z -6..-4, so it sits just in front of the
			// head box, whose front face is at z -4.
			this.head.setTextureOffset(24, 32).addBox(-1.0F, -3.0F, -6.0F, 2, 4, 2, scale);
		}
	}

	public int getPoseHeight() {
		return 10;
	}

	@Override
	public void renderWithEntityAlt(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
		super.renderWithEntityAlt(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
		// Uses the inherited scale field, not the scale parameter. With the field at 0.5, swing is
		// sin(0.5π)=1 and swingCurve is sin(0.75π)≈0.71, so each arm drops about 1.2−0.28≈0.92
		// radians from the −π/2 pose. At 0, both values are 0.
		float swing = MathHelper.sinFast(this.scale * 3.1415927F);
		float swingCurve = MathHelper.sinFast((1.0F - (1.0F - this.scale) * (1.0F - this.scale)) * 3.1415927F);
		this.rightArm.rotateAngleZ = 0.0F;
		this.leftArm.rotateAngleZ = 0.0F;
		this.rightArm.rotateAngleY = -(0.1F - swing * 0.6F);
		this.leftArm.rotateAngleY = 0.1F - swing * 0.6F;
		this.rightArm.rotateAngleX = -1.5707964F;
		this.leftArm.rotateAngleX = -1.5707964F;
		this.rightArm.rotateAngleX -= swing * 1.2F - swingCurve * 0.4F;
		this.leftArm.rotateAngleX -= swing * 1.2F - swingCurve * 0.4F;
		// The sway terms depend only on ageInTicks. Z adds between 0 and 0.1 radians with the
		// opposite sign on each arm, and X bobs by up to ±0.05, also mirrored.
		this.rightArm.rotateAngleZ += MathHelper.cosFast(ageInTicks * 0.09F) * 0.05F + 0.05F;
		this.leftArm.rotateAngleZ -= MathHelper.cosFast(ageInTicks * 0.09F) * 0.05F + 0.05F;
		this.rightArm.rotateAngleX += MathHelper.sinFast(ageInTicks * 0.067F) * 0.05F;
		this.leftArm.rotateAngleX -= MathHelper.sinFast(ageInTicks * 0.067F) * 0.05F;
	}
}
