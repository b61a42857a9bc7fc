// Stand-in for the generic four-legged model base, which no file of the tree holds: only the members the tree calls.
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
	public QuadrupedModel2(int legHeight, float scale) {
		this.head = new ModelRenderer(this);
		this.body = new ModelRenderer(this);
		this.frontLeftLeg = new ModelRenderer(this);
		this.frontRightLeg = new ModelRenderer(this);
		this.backLeftLeg = new ModelRenderer(this);
		this.backRightLeg = new ModelRenderer(this);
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
