/*
 * Builds and poses an eight-part four-legged model made of a head, body, mane, four legs and tail.
 * renderWithItem reads an AnimalEntity2 to set the tail wag, a sitting or standing pose with leg
 * swing, and Z-axis roll. renderWithEntityAlt sets head pitch and yaw and the tail's X angle.
 * renderWithEntity runs the superclass, then renderWithEntityAlt, then draws all eight parts, so
 * the angles these methods store in the ModelRenderer fields are what gets drawn. When
 * showHighDetailAlpha is set, the head is drawn full size and offset while the rest is halved.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class QuadrupedModel extends Model
{
    /** The head model for the quadruped. */
    public ModelRenderer head;

    /** The body model for the quadruped. */
    public ModelRenderer body;

    /** Model rendering for the quadruped's right hind leg. */
    public ModelRenderer rightHindLeg;

    /** Model rendering for the quadruped's left hind leg. */
    public ModelRenderer leftHindLeg;

    /** Model rendering for the quadruped's right front leg. */
    public ModelRenderer rightFrontLeg;

    /** Model rendering for the quadruped's left front leg. */
    public ModelRenderer leftFrontLeg;

    /**
     * Posed by renderWithItem and drawn alongside the public parts.
     */
    ModelRenderer tail;
    ModelRenderer mane;

    public QuadrupedModel()
    {
        // Passed as the last addBox argument for every box.
        float vscale = 0.0F;
        float vheightoffset01 = 13.5F;
        this.head = new ModelRenderer(this, 0, 0);
        this.head.addBox(-3.0F, -3.0F, -2.0F, 6, 6, 4, vscale);
        // These rotation points are only the starting pose; renderWithItem overwrites the body,
        // mane, tail and leg points on every call.
        this.head.setRotationPoint(-1.0F, vheightoffset01, -7.0F);
        this.body = new ModelRenderer(this, 18, 14);
        this.body.addBox(-4.0F, -2.0F, -3.0F, 6, 9, 6, vscale);
        this.body.setRotationPoint(0.0F, 14.0F, 2.0F);
        this.mane = new ModelRenderer(this, 21, 0);
        this.mane.addBox(-4.0F, -3.0F, -3.0F, 8, 6, 7, vscale);
        this.mane.setRotationPoint(-1.0F, 14.0F, 2.0F);
        this.rightHindLeg = new ModelRenderer(this, 0, 18);
        this.rightHindLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, vscale);
        this.rightHindLeg.setRotationPoint(-2.5F, 16.0F, 7.0F);
        this.leftHindLeg = new ModelRenderer(this, 0, 18);
        this.leftHindLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, vscale);
        this.leftHindLeg.setRotationPoint(0.5F, 16.0F, 7.0F);
        this.rightFrontLeg = new ModelRenderer(this, 0, 18);
        this.rightFrontLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, vscale);
        this.rightFrontLeg.setRotationPoint(-2.5F, 16.0F, -4.0F);
        this.leftFrontLeg = new ModelRenderer(this, 0, 18);
        this.leftFrontLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, vscale);
        this.leftFrontLeg.setRotationPoint(0.5F, 16.0F, -4.0F);
        this.tail = new ModelRenderer(this, 9, 18);
        this.tail.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, vscale);
        this.tail.setRotationPoint(-1.0F, 12.0F, 8.0F);
        // Three smaller boxes join the head part, so they move and turn with it.
        this.head.setTextureOffset(16, 14).addBox(-3.0F, -5.0F, 0.0F, 2, 2, 1, vscale);
        this.head.setTextureOffset(16, 14).addBox(1.0F, -5.0F, 0.0F, 2, 2, 1, vscale);
        this.head.setTextureOffset(0, 10).addBox(-1.5F, 0.0F, -5.0F, 3, 3, 4, vscale);
    }

    @Override
    public void renderWithEntity(Entity p5ent, float rotationState03, float rotationState02, float rotationState01, float headYaw, float headPitch, float yawStrength)
    {
        // The superclass and renderWithEntityAlt run before drawing so the head and tail angles
        // are current.
        super.renderWithEntity(p5ent, rotationState03, rotationState02, rotationState01, headYaw, headPitch, yawStrength);
        this.renderWithEntityAlt(rotationState03, rotationState02, rotationState01, headYaw, headPitch, yawStrength, p5ent);

        // With the flag set, the head is moved by (0, 5, 2) times yawStrength and drawn full size;
        // at 0.0625 that is 0.3125 and 0.125. The other parts are halved, and because the scale
        // comes first, their 24-unit shift acts in halved space.
        if (this.showHighDetailAlpha)
        {
            float vscalefactor01 = 2.0F;
            GL11.glPushMatrix();
            GL11.glTranslatef(0.0F, 5.0F * yawStrength, 2.0F * yawStrength);
            this.head.render(yawStrength);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            GL11.glScalef(1.0F / vscalefactor01, 1.0F / vscalefactor01, 1.0F / vscalefactor01);
            GL11.glTranslatef(0.0F, 24.0F * yawStrength, 0.0F);
            this.body.render(yawStrength);
            this.rightHindLeg.render(yawStrength);
            this.leftHindLeg.render(yawStrength);
            this.rightFrontLeg.render(yawStrength);
            this.leftFrontLeg.render(yawStrength);
            this.tail.render(yawStrength);
            this.mane.render(yawStrength);
            GL11.glPopMatrix();
        }
        else
        {
            this.head.render(yawStrength);
            this.body.render(yawStrength);
            this.rightHindLeg.render(yawStrength);
            this.leftHindLeg.render(yawStrength);
            this.rightFrontLeg.render(yawStrength);
            this.leftFrontLeg.render(yawStrength);
            this.tail.render(yawStrength);
            this.mane.render(yawStrength);
        }
    }

    @Override
    public void renderWithItem(LivingCreature p5ent, float rotationState03, float rotationState02, float rotationState01)
    {
        // The branches described below are the ones taken with this flag clear.
        boolean flowFlag = Block.enabled;
        AnimalEntity2 animal = (AnimalEntity2)p5ent;

        l1:
        {
            if (!flowFlag)
            {
                // A moving tail wags about Y by cosFast(rotationState03 * 0.6662) * 1.4 *
                // rotationState02, which is 0 when rotationState02 is 0; a still tail gets 0.
                if (!animal.isTailStill())
                {
                    this.tail.rotateAngleY = MathHelper.cosFast(rotationState03 * 0.6662F) * 1.4F * rotationState02;
                    break l1;
                }
                else
                {
                    this.tail.rotateAngleY = 0.0F;
                }
            }

            if (flowFlag)
            {
                this.tail.rotateAngleY = MathHelper.cosFast(rotationState03 * 0.6662F) * 1.4F * rotationState02;
            }
        }

        l2:
        {
            // Sitting pose: the body is lowered to Y 18 and tipped by π/4, the mane by 2π/5, the
            // hind legs by 3π/2 and the front legs by about 1.85π radians. Breaking out of l2 then
            // skips the standing pose.
            if (animal.isSitting())
            {
                this.mane.setRotationPoint(-1.0F, 16.0F, -3.0F);
                this.mane.rotateAngleX = 1.2566371F;
                this.mane.rotateAngleY = 0.0F;
                this.body.setRotationPoint(0.0F, 18.0F, 0.0F);
                this.body.rotateAngleX = 0.7853982F;
                this.tail.setRotationPoint(-1.0F, 21.0F, 6.0F);
                this.rightHindLeg.setRotationPoint(-2.5F, 22.0F, 2.0F);
                this.rightHindLeg.rotateAngleX = 4.712389F;
                this.leftHindLeg.setRotationPoint(0.5F, 22.0F, 2.0F);
                this.leftHindLeg.rotateAngleX = 4.712389F;
                this.rightFrontLeg.rotateAngleX = 5.811947F;
                this.rightFrontLeg.setRotationPoint(-2.49F, 17.0F, -4.0F);
                this.leftFrontLeg.rotateAngleX = 5.811947F;
                this.leftFrontLeg.setRotationPoint(0.51F, 17.0F, -4.0F);

                if (!flowFlag)
                {
                    break l2;
                }
            }

            // The standing pose resets every point the sitting pose moved, so changing pose leaves
            // no stale values; the body lies at π/2 and the mane copies that angle.
            this.body.setRotationPoint(0.0F, 14.0F, 2.0F);
            this.body.rotateAngleX = 1.5707964F;
            this.mane.setRotationPoint(-1.0F, 14.0F, -3.0F);
            this.mane.rotateAngleX = this.body.rotateAngleX;
            this.tail.setRotationPoint(-1.0F, 12.0F, 8.0F);
            this.rightHindLeg.setRotationPoint(-2.5F, 16.0F, 7.0F);
            this.leftHindLeg.setRotationPoint(0.5F, 16.0F, 7.0F);
            this.rightFrontLeg.setRotationPoint(-2.5F, 16.0F, -4.0F);
            this.leftFrontLeg.setRotationPoint(0.5F, 16.0F, -4.0F);
            // Diagonal legs share a phase: right hind and left front use the argument as is, the
            // other two add π to it. With rotationState02 at 0, every leg angle is 0.
            this.rightHindLeg.rotateAngleX = MathHelper.cosFast(rotationState03 * 0.6662F) * 1.4F * rotationState02;
            this.leftHindLeg.rotateAngleX = MathHelper.cosFast(rotationState03 * 0.6662F + 3.1415927F) * 1.4F * rotationState02;
            this.rightFrontLeg.rotateAngleX = MathHelper.cosFast(rotationState03 * 0.6662F + 3.1415927F) * 1.4F * rotationState02;
            this.leftFrontLeg.rotateAngleX = MathHelper.cosFast(rotationState03 * 0.6662F) * 1.4F * rotationState02;
        }

        // Z roll: the head adds its roll angle to a shake angle, and head, mane, body and tail
        // take shake offsets 0, -0.08, -0.16 and -0.2 in that order.
        this.head.rotateAngleZ = animal.getHeadRollAngle(rotationState01) + animal.getShakeAngle(rotationState01, 0.0F);
        this.mane.rotateAngleZ = animal.getShakeAngle(rotationState01, -0.08F);
        this.body.rotateAngleZ = animal.getShakeAngle(rotationState01, -0.16F);
        this.tail.rotateAngleZ = animal.getShakeAngle(rotationState01, -0.2F);
    }

    @Override
    public void renderWithEntityAlt(float rotationState03, float rotationState02, float rotationState01, float headYaw, float headPitch, float yawStrength, Entity p5ent)
    {
        // The superclass runs first, then these angles are set.
        super.renderWithEntityAlt(rotationState03, rotationState02, rotationState01, headYaw, headPitch, yawStrength, p5ent);
        // 57.295776 is 180/π, so degree inputs become radians; a head pitch of 90 becomes about
        // 1.5708.
        this.head.rotateAngleX = headPitch / 57.295776F;
        this.head.rotateAngleY = headYaw / 57.295776F;
        // The tail's X angle comes straight from the third argument.
        this.tail.rotateAngleX = rotationState01;
    }
}
