/*
 * Builds a blocky humanoid from ModelRenderer boxes and poses it from movement values before
 * drawing it. renderWithEntity first calls renderWithEntityAlt to set angles and pivots, then
 * renders each part, so the pose is always set before any part is drawn.
 */
package unnamed;

public class BipedModel extends Model {
    public ModelRenderer head;
    public ModelRenderer body;
    public ModelRenderer arms;
    public ModelRenderer rightLeg;
    public ModelRenderer leftLeg;
    public ModelRenderer nose;

    public BipedModel(float scale) {
        this(scale, 0.0F, 64, 64);
    }

    public BipedModel(float scale, float offset, int textureWidth, int textureHeight) {
        this.head = (new ModelRenderer(this)).setTextureSize(textureWidth, textureHeight);
        this.head.setRotationPoint(0.0F, 0.0F + offset, 0.0F);
        this.head.setTextureOffset(0, 0).addBox(-4.0F, -10.0F, -4.0F, 8, 10, 8, scale);
        this.nose = (new ModelRenderer(this)).setTextureSize(textureWidth, textureHeight);
        this.nose.setRotationPoint(0.0F, offset - 2.0F, 0.0F);
        this.nose.setTextureOffset(24, 0).addBox(-1.0F, -1.0F, -6.0F, 2, 4, 2, scale);
        // The nose is a child of the head, so it turns with the head and is drawn through
        // head.render rather than on its own.
        this.head.addChild(this.nose);
        this.body = (new ModelRenderer(this)).setTextureSize(textureWidth, textureHeight);
        this.body.setRotationPoint(0.0F, 0.0F + offset, 0.0F);
        this.body.setTextureOffset(16, 20).addBox(-4.0F, 0.0F, -3.0F, 8, 12, 6, scale);
        // A second body box, 18 units tall and inflated by a further 0.5, is taken from texture
        // region (0, 38) and overlays the 12-unit body.
        this.body.setTextureOffset(0, 38).addBox(-4.0F, 0.0F, -3.0F, 8, 18, 6, scale + 0.5F);
        // Both side boxes and the crossing bar belong to one renderer, so the arms always rotate
        // together about a single pivot.
        this.arms = (new ModelRenderer(this)).setTextureSize(textureWidth, textureHeight);
        this.arms.setRotationPoint(0.0F, 0.0F + offset + 2.0F, 0.0F);
        this.arms.setTextureOffset(44, 22).addBox(-8.0F, -2.0F, -2.0F, 4, 8, 4, scale);
        this.arms.setTextureOffset(44, 22).addBox(4.0F, -2.0F, -2.0F, 4, 8, 4, scale);
        this.arms.setTextureOffset(40, 38).addBox(-4.0F, 2.0F, -2.0F, 8, 4, 4, scale);
        this.rightLeg = (new ModelRenderer(this, 0, 22)).setTextureSize(textureWidth, textureHeight);
        this.rightLeg.setRotationPoint(-2.0F, 12.0F + offset, 0.0F);
        this.rightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        this.leftLeg = (new ModelRenderer(this, 0, 22)).setTextureSize(textureWidth, textureHeight);
        // mirror is set so the left leg reuses the right leg's texture region (0, 22) flipped.
        this.leftLeg.mirror = true;
        this.leftLeg.setRotationPoint(2.0F, 12.0F + offset, 0.0F);
        this.leftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
    }

    @Override
    public void renderWithEntity(Entity entity, float limbSwingAmount, float moveSpeed, float age, float headPitch, float headYaw, float delta) {
        this.renderWithEntityAlt(limbSwingAmount, moveSpeed, age, headPitch, headYaw, delta, entity);
        this.head.render(delta);
        this.body.render(delta);
        this.rightLeg.render(delta);
        this.leftLeg.render(delta);
        this.arms.render(delta);
    }

    @Override
    public void renderWithEntityAlt(float limbSwingAmount, float moveSpeed, float age, float headPitch, float headYaw, float delta, Entity entity) {
        // Angles arrive in degrees, and dividing by 57.295776 (180 / π) gives radians: 90 becomes
        // about 1.571. headPitch drives the Y rotation and headYaw the X rotation.
        this.head.rotateAngleY = headPitch / 57.295776F;
        this.head.rotateAngleX = headYaw / 57.295776F;
        // These replace the constructor's pivot (offset + 2) on every pose, so editing only the
        // constructor pivot has no effect once a pose is set.
        this.arms.rotationPointY = 3.0F;
        this.arms.rotationPointZ = -1.0F;
        this.arms.rotateAngleX = -0.75F;
        // Each leg swings by cos(limbSwingAmount * 0.6662) times 0.7 * moveSpeed. The left phase
        // is shifted by π, so with limbSwingAmount 0 and moveSpeed 1 the right leg gets 0.7 and
        // the left about -0.7 radians.
        this.rightLeg.rotateAngleX = MathHelper.cosFast(limbSwingAmount * 0.6662F) * 1.4F * moveSpeed * 0.5F;
        this.leftLeg.rotateAngleX = MathHelper.cosFast(limbSwingAmount * 0.6662F + 3.1415927F) * 1.4F * moveSpeed * 0.5F;
        this.rightLeg.rotateAngleY = 0.0F;
        this.leftLeg.rotateAngleY = 0.0F;
    }
}
