/*
 * A quadruped model with its own head and body boxes, whose head follows Sheep state.
 * renderWithItem caches the head's Y pivot and X angle for the partial tick. renderWithEntityAlt
 * must run after it, because it overwrites the head's X rotation with that cached angle once the
 * superclass has posed the model.
 */
package unnamed;

public class QuadrupedModel3 extends QuadrupedModel2 {

	public QuadrupedModel3() {
		super(12, 0.0F);
		this.head = new ModelRenderer(this, 0, 0);
		this.head.addBox(-3.0F, -4.0F, -6.0F, 6, 6, 8, 0.0F);
		this.head.setRotationPoint(0.0F, 6.0F, -8.0F);
		this.body = new ModelRenderer(this, 28, 8);
		this.body.addBox(-4.0F, -10.0F, -7.0F, 8, 16, 6, 0.0F);
		this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
	}

	private float animOffset;

	@Override
	public void renderWithItem(LivingCreature livingentity,
			float swing,
			float swingAmount,
			float tickRender) {
		super.renderWithItem(livingentity, swing, swingAmount, tickRender);
		// A returned value of 0.5 gives a pivot of 6 + 0.5 * 9 = 10.5. Creatures that are not
		// Sheep make the cast throw.
		this.head.rotationPointY = 6.0F + ((Sheep) livingentity).getHeadRotationPointY(tickRender) * 9.0F;
		this.animOffset = ((Sheep) livingentity).getHeadRotationAngleX(tickRender);
	}

	@Override
	public void renderWithEntityAlt(float swing,
			float swingAmount,
			float ageInTicks,
			float headYaw,
			float headPitch,
			float scale,
			Entity entity) {
		super.renderWithEntityAlt(swing, swingAmount, ageInTicks, headYaw, headPitch, scale, entity);
		this.head.rotateAngleX = animOffset;
	}

}
