// Stand-in for the generic four-legged model base, which no file of the tree holds: the head, body and legs its subclasses reshape.
package unnamed;

public class QuadrupedModel2 extends Model {
	public ModelRenderer head;
	public ModelRenderer body;
	public ModelRenderer frontLeftLeg;
	public ModelRenderer frontRightLeg;
	public ModelRenderer backLeftLeg;
	public ModelRenderer backRightLeg;
	protected float headYOffset;
	protected float headZOffset;
	// a head in front, a body lying along the animal and four legs of the given height under it
	public QuadrupedModel2(int legHeight, float scale) {
		this.head = new ModelRenderer(this, 0, 0);
		this.head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, scale);
		this.head.setRotationPoint(0.0F, 18 - legHeight, -6.0F);
		this.body = new ModelRenderer(this, 28, 8);
		this.body.addBox(-5.0F, -10.0F, -7.0F, 10, 16, 8, scale);
		this.body.setRotationPoint(0.0F, 17 - legHeight, 2.0F);
		this.frontLeftLeg = this.createLeg(legHeight, scale, -3.0F, -5.0F);
		this.frontRightLeg = this.createLeg(legHeight, scale, 3.0F, -5.0F);
		this.backLeftLeg = this.createLeg(legHeight, scale, -3.0F, 7.0F);
		this.backRightLeg = this.createLeg(legHeight, scale, 3.0F, 7.0F);
	}
	private ModelRenderer createLeg(int legHeight, float scale, float x, float z) {
		ModelRenderer leg = new ModelRenderer(this, 0, 16);
		leg.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
		leg.setRotationPoint(x, 24 - legHeight, z);
		return leg;
	}
	// the head follows the look, the body lies flat, the legs swing in pairs with the walk
	@Override
	public void renderWithEntityAlt(float swing, float swingAmount, float age, float yaw, float pitch, float scale, Entity entity) {
		this.head.rotateAngleX = pitch / 57.295776F;
		this.head.rotateAngleY = yaw / 57.295776F;
		this.body.rotateAngleX = (float)Math.PI / 2.0F;
		this.frontLeftLeg.rotateAngleX = this.backRightLeg.rotateAngleX = MathHelper.cosFast(swing * 0.6662F) * 1.4F * swingAmount;
		this.frontRightLeg.rotateAngleX = this.backLeftLeg.rotateAngleX = MathHelper.cosFast(swing * 0.6662F + (float)Math.PI) * 1.4F * swingAmount;
	}
	@Override
	public void renderWithEntity(Entity entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale) {
		this.renderWithEntityAlt(swing, swingAmount, age, yaw, pitch, scale, entity);
		this.head.render(scale);
		this.body.render(scale);
		this.frontLeftLeg.render(scale);
		this.frontRightLeg.render(scale);
		this.backLeftLeg.render(scale);
		this.backRightLeg.render(scale);
	}
}
