/*
 * Builds a head model from cube parts and draws it each frame. The texture row given at
 * construction decides the shape. Zero or less gives one 8-unit cube, and a positive row gives a
 * 6-unit cube with two eyes and a nose.
 */
package unnamed;

public class HeadModel extends Model {
	ModelRenderer head = null;
	ModelRenderer leftEye;
	ModelRenderer rightEye;
	ModelRenderer nose;

	public HeadModel(int textureY) {
		this.head = new ModelRenderer(this, 0, textureY);
		this.head.addBox(-4.0F, 16.0F, -4.0F, 8, 8, 8);
		// Example: textureY 32 replaces the first cube with a 6-unit cube spanning -3 to 3 on row
		// 32. The face parts read texture column 32 at rows 0, 4 and 8.
		if (textureY > 0) {
			head = new ModelRenderer(this, 0, textureY);
			head.addBox(-3.0F, 17.0F, -3.0F, 6, 6, 6);
			this.leftEye = new ModelRenderer(this, 32, 0);
			this.leftEye.addBox(-3.25F, 18.0F, -3.5F, 2, 2, 2);
			this.rightEye = new ModelRenderer(this, 32, 4);
			this.rightEye.addBox(1.25F, 18.0F, -3.5F, 2, 2, 2);
			this.nose = new ModelRenderer(this, 32, 8);
			this.nose.addBox(0.0F, 21.0F, -3.5F, 1, 1, 1);
		}

	}

	@Override
	public void renderWithEntity(Entity entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale) {
		this.renderWithEntityAlt(swing, swingAmount, age, yaw, pitch, scale, entity);
		this.head.render(scale);
		ModelRenderer part = this.leftEye;
		if (!Block.enabled) {
			// The face parts only exist for the inner model
			if (part == null) {
				return;
			}
			this.leftEye.render(scale);
			this.rightEye.render(scale);
			part = this.nose;
		}
		part.render(scale);

	}
}
