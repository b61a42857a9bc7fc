/*
 * Builds a figure whose limbs are 30-unit-long, 2-unit-thick boxes, with every part's rotation
 * point shifted by -14 in y. It then reworks the pose each time renderWithEntityAlt runs. That
 * method lets the superclass pose the parts first, then halves and clamps the limb swings, applies
 * the isSneaking arm pose, resets the pivots and copies the head's placement onto the headwear.
 * The isAiming head shift comes last. The order matters: the sneaking angles are set after
 * clamping, so the clamp does not limit them.
 */
package unnamed;

/**
 * Model with long, thin limbs on a raised body.
 */
public class PlayerModel extends DefaultModel {
    /**
     * When set, both arms are raised forward.
     */
    public boolean isSneaking = false;
    /**
     * When set, the head is moved up by five units.
     */
    public boolean isAiming = false;

    public PlayerModel() {
        super(0.0F, -14.0F, 64, 32);
        float yOffset = -14.0F;
        float inflation = 0.0F;
        this.headwear = new ModelRenderer(this, 0, 16);
        // inflation - 0.5 shrinks the headwear box by half a unit rather than enlarging it.
        this.headwear.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflation - 0.5F);
        this.headwear.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
        this.body = new ModelRenderer(this, 32, 16);
        this.body.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, inflation);
        this.body.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
        // All four limbs use texture offset (56, 0); only the left arm and left leg set mirror.
        this.rightArm = new ModelRenderer(this, 56, 0);
        this.rightArm.addBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, inflation);
        this.rightArm.setRotationPoint(-3.0F, 2.0F + yOffset, 0.0F);
        this.leftArm = new ModelRenderer(this, 56, 0);
        this.leftArm.mirror = true;
        this.leftArm.addBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, inflation);
        this.leftArm.setRotationPoint(5.0F, 2.0F + yOffset, 0.0F);
        this.rightLeg = new ModelRenderer(this, 56, 0);
        this.rightLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, inflation);
        this.rightLeg.setRotationPoint(-2.0F, 12.0F + yOffset, 0.0F);
        this.leftLeg = new ModelRenderer(this, 56, 0);
        this.leftLeg.mirror = true;
        this.leftLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, inflation);
        this.leftLeg.setRotationPoint(2.0F, 12.0F + yOffset, 0.0F);
    }

    @Override
    public void renderWithEntityAlt(float f, float f1, float mr, float my, float mdx, float mdy, Entity entity) {
        super.renderWithEntityAlt(f, f1, mr, my, mdx, mdy, entity);
        // Runs after the superclass pose, so the assignments below override whatever it set for
        // these fields.
        this.head.showModel = true;
        float yOffset = -14.0F;
        this.body.rotateAngleX = 0.0F;
        this.body.rotationPointY = yOffset;
        this.body.rotationPointZ = -0.0F;
        this.rightLeg.rotateAngleX -= 0.0F;
        this.leftLeg.rotateAngleX -= 0.0F;
        // Halve the swing of the limbs
        ModelRenderer modelrenderer = this.rightArm;
        // For example, a swing of 1.2 from the superclass becomes 0.6 here and is then clamped to
        // 0.4 below.
        modelrenderer.rotateAngleX = (float) (modelrenderer.rotateAngleX * 0.5);
        modelrenderer = this.leftArm;
        modelrenderer.rotateAngleX = (float) (modelrenderer.rotateAngleX * 0.5);
        modelrenderer = this.rightLeg;
        modelrenderer.rotateAngleX = (float) (modelrenderer.rotateAngleX * 0.5);
        modelrenderer = this.leftLeg;
        modelrenderer.rotateAngleX = (float) (modelrenderer.rotateAngleX * 0.5);

        // Clamp the swing of the limbs to +-maxAngle
        float maxAngle = 0.4F;
        float angle = this.rightArm.rotateAngleX;
        // Only angles strictly beyond ±0.4 are changed. A NaN angle compares as neither greater,
        // less nor equal, so it passes both checks unchanged.
        int cmp = angle > maxAngle ? 1 : angle == maxAngle ? 0 : -1;
        if (!Block.enabled) {
            if (cmp > 0) {
                this.rightArm.rotateAngleX = maxAngle;
            }
            angle = this.leftArm.rotateAngleX;
            cmp = angle > maxAngle ? 1 : angle == maxAngle ? 0 : -1;
        }
        if (!Block.enabled) {
            if (cmp > 0) {
                this.leftArm.rotateAngleX = maxAngle;
            }
            angle = this.rightArm.rotateAngleX;
            cmp = angle < -maxAngle ? -1 : angle == -maxAngle ? 0 : 1;
        }
        if (!Block.enabled) {
            if (cmp < 0) {
                this.rightArm.rotateAngleX = -maxAngle;
            }
            angle = this.leftArm.rotateAngleX;
            cmp = angle < -maxAngle ? -1 : angle == -maxAngle ? 0 : 1;
        }
        if (!Block.enabled) {
            if (cmp < 0) {
                this.leftArm.rotateAngleX = -maxAngle;
            }
            angle = this.rightLeg.rotateAngleX;
            cmp = angle > maxAngle ? 1 : angle == maxAngle ? 0 : -1;
        }
        if (!Block.enabled) {
            if (cmp > 0) {
                this.rightLeg.rotateAngleX = maxAngle;
            }
            angle = this.leftLeg.rotateAngleX;
            cmp = angle > maxAngle ? 1 : angle == maxAngle ? 0 : -1;
        }
        if (!Block.enabled) {
            if (cmp > 0) {
                this.leftLeg.rotateAngleX = maxAngle;
            }
            angle = this.rightLeg.rotateAngleX;
            cmp = angle < -maxAngle ? -1 : angle == -maxAngle ? 0 : 1;
        }
        if (!Block.enabled) {
            if (cmp < 0) {
                this.rightLeg.rotateAngleX = -maxAngle;
            }
            angle = this.leftLeg.rotateAngleX;
            cmp = angle < -maxAngle ? -1 : angle == -maxAngle ? 0 : 1;
        }
        if (!Block.enabled) {
            if (cmp < 0) {
                this.leftLeg.rotateAngleX = -maxAngle;
            }
            cmp = this.isSneaking ? 1 : 0;
        }
        if (!Block.enabled) {
            // The sneaking pose is set after clamping, so its -0.5 goes past the ±0.4 limit.
            if (cmp != 0) {
                this.rightArm.rotateAngleX = -0.5F;
                this.leftArm.rotateAngleX = -0.5F;
                this.rightArm.rotateAngleZ = 0.05F;
                this.leftArm.rotateAngleZ = -0.05F;
            }
            this.rightArm.rotationPointZ = 0.0F;
            this.leftArm.rotationPointZ = 0.0F;
            this.rightLeg.rotationPointZ = 0.0F;
            this.leftLeg.rotationPointZ = 0.0F;
            // Legs pivot at 9 + yOffset = -5, three less than the 12 + yOffset set in the
            // constructor.
            this.rightLeg.rotationPointY = 9.0F + yOffset;
            this.leftLeg.rotationPointY = 9.0F + yOffset;
            this.head.rotationPointZ = -0.0F;
            // The head pivots at -13. The headwear copies the head's pivot and angles so the two
            // stay together.
            this.head.rotationPointY = yOffset + 1.0F;
            this.headwear.rotationPointX = this.head.rotationPointX;
            this.headwear.rotationPointY = this.head.rotationPointY;
            this.headwear.rotationPointZ = this.head.rotationPointZ;
            this.headwear.rotateAngleX = this.head.rotateAngleX;
            this.headwear.rotateAngleY = this.head.rotateAngleY;
            this.headwear.rotateAngleZ = this.head.rotateAngleZ;
            cmp = this.isAiming ? 1 : 0;
        }
        // With isAiming set, the head's pivot y drops by 5, from -13 to -18.
        if (cmp != 0) {
            this.head.rotationPointY -= 1.0F * 5.0F;
        }
    }
}
