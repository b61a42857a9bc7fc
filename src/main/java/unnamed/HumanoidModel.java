/*
 * Builds a four-legged model by letting the parent constructor create the parts, then replacing
 * the head and body with larger boxes and shifting the leg pivots.
 */
package unnamed;

public class HumanoidModel extends QuadrupedModel2 {
    public HumanoidModel() {
        super(12, 0.0f);
        this.head = new ModelRenderer(this, 0, 0);
        this.head.addBox(-4.0f, -4.0f, -6.0f, 8, 8, 6, 0.0f);
        this.head.setRotationPoint(0.0f, 4.0f, -8.0f);
        // Two 1x3x1 boxes sit mirrored at x = -5 and x = 4, just outside the head's -4 to 4 span,
        // and share texture offset (22, 0).
        this.head.setTextureOffset(22, 0).addBox(-5.0f, -5.0f, -4.0f, 1, 3, 1, 0.0f);
        this.head.setTextureOffset(22, 0).addBox(4.0f, -5.0f, -4.0f, 1, 3, 1, 0.0f);
        this.body = new ModelRenderer(this, 18, 4);
        this.body.addBox(-6.0f, -10.0f, -7.0f, 12, 18, 10, 0.0f);
        this.body.setRotationPoint(0.0f, 5.0f, 2.0f);
        this.body.setTextureOffset(52, 0).addBox(-2.0f, 2.0f, -8.0f, 4, 6, 1);
        this.frontLeftLeg.rotationPointX -= 1.0f;
        this.frontRightLeg.rotationPointX += 1.0f;
        this.frontLeftLeg.rotationPointZ += 0.0f;
        this.frontRightLeg.rotationPointZ += 0.0f;
        this.backLeftLeg.rotationPointX -= 1.0f;
        this.backRightLeg.rotationPointX += 1.0f;
        this.backLeftLeg.rotationPointZ -= 1.0f;
        this.backRightLeg.rotationPointZ -= 1.0f;
        this.headZOffset += 2.0f;
    }
}
