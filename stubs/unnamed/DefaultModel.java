// Stand-in for the humanoid mob model, which no file of the tree holds: the head, body, arms and legs its renderers and subclasses pose.
package unnamed;

/**
 * This stub models only a basic pose: ears and cloak are renderers with no box, so renderEars and
 * renderCloak draw nothing, and heldItemLeft, heldItemRight, isSneak and aimedBow are never read,
 * so posing ignores held items, sneaking and bow aim.
 */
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
		this.head = this.createPart(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, scale, 0.0F, yOffset);
		this.headwear = this.createPart(32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, scale + 0.5F, 0.0F, yOffset);
		this.body = this.createPart(16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, scale, 0.0F, yOffset);
		this.rightArm = this.createPart(40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, scale, -5.0F, 2.0F + yOffset);
		this.leftArm = this.createPart(40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, scale, 5.0F, 2.0F + yOffset);
		this.rightLeg = this.createPart(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, scale, -1.9F, 12.0F + yOffset);
		this.leftLeg = this.createPart(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, scale, 1.9F, 12.0F + yOffset);
		this.ears = new ModelRenderer(this);
		this.cloak = new ModelRenderer(this);
	}
	// a head, a body, two arms and two legs standing upright
	private ModelRenderer createPart(int u, int v, float x, float y, float z, int width, int height, int depth, float scale, float pointX, float pointY) {
		ModelRenderer part = new ModelRenderer(this, u, v);
		part.addBox(x, y, z, width, height, depth, scale);
		part.setRotationPoint(pointX, pointY, 0.0F);
		return part;
	}
	// the head follows the look, arms and legs swing against each other with the walk
	@Override
	public void renderWithEntityAlt(float swing, float swingAmount, float age, float yaw, float pitch, float scale, Entity entity) {
		this.head.rotateAngleY = this.headwear.rotateAngleY = yaw / 57.295776F;
		this.head.rotateAngleX = this.headwear.rotateAngleX = pitch / 57.295776F;
		this.rightArm.rotateAngleX = this.leftLeg.rotateAngleX = MathHelper.cosFast(swing * 0.6662F + (float)Math.PI) * swingAmount;
		this.leftArm.rotateAngleX = this.rightLeg.rotateAngleX = MathHelper.cosFast(swing * 0.6662F) * swingAmount;
		this.rightArm.rotateAngleY = this.leftArm.rotateAngleY = this.rightArm.rotateAngleZ = this.leftArm.rotateAngleZ = 0.0F;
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
