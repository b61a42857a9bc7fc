// Stand-in for the humanoid mob model, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DefaultModel extends Model {
	public ModelRenderer head;
	public ModelRenderer headwear;
	public ModelRenderer body;
	public ModelRenderer rightArm;
	public ModelRenderer leftArm;
	public ModelRenderer rightLeg;
	public ModelRenderer leftLeg;
	public ModelRenderer ears;
	public ModelRenderer cloak;
	public int heldItemLeft;
	public int heldItemRight;
	public boolean isSneak;
	public boolean aimedBow;
	public DefaultModel() {
		this(0.0F);
	}
	public DefaultModel(float scale) {
		this(scale, 0.0F, 64, 32);
	}
	public DefaultModel(float scale, boolean shortTexture) {
		this(scale, 0.0F, 64, shortTexture ? 32 : 64);
	}
	public DefaultModel(float scale, float yOffset, int textureWidth, int textureHeight) {
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
		this.head = new ModelRenderer(this);
		this.headwear = new ModelRenderer(this);
		this.body = new ModelRenderer(this);
		this.rightArm = new ModelRenderer(this);
		this.leftArm = new ModelRenderer(this);
		this.rightLeg = new ModelRenderer(this);
		this.leftLeg = new ModelRenderer(this);
		this.ears = new ModelRenderer(this);
		this.cloak = new ModelRenderer(this);
	}
	@Override
	public void renderWithEntity(Entity entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale) {
		this.renderWithEntityAlt(swing, swingAmount, age, yaw, pitch, scale, entity);
		this.head.render(scale);
		this.body.render(scale);
		this.rightArm.render(scale);
		this.leftArm.render(scale);
		this.rightLeg.render(scale);
		this.leftLeg.render(scale);
		this.headwear.render(scale);
	}
	public void renderEars(float scale) {
		this.ears.render(scale);
	}
	public void renderCloak(float scale) {
		this.cloak.render(scale);
	}
}
