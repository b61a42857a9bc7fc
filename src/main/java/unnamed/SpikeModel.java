/*
 * Builds a 16-unit cube head with nine thin spikes in a 3x3 grid whose middle row is shifted
 * sideways. Spike lengths come from a fixed-seed Random, so every instance has the same lengths.
 * renderWithEntityAlt sets each spike's X angle from a sine of f2 offset by its index.
 * renderWithEntity applies those angles and then draws everything inside a pushed matrix moved 0.6
 * down Y.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public class SpikeModel extends Model {

	ModelRenderer  head;
    ModelRenderer[] spikes = new ModelRenderer[9];
    
    public SpikeModel() {
    	int i = -16;
		head = new ModelRenderer(this, 0, 0);
		head.addBox(0f-8, 0f-8, 0f-8, 16, 16, 16);
		// Moves the head pivot by 24-16 = 8.
		head.rotationPointY += 24f + i;
		
		Random crystal = new Random(1660);

		for(int n = 0; n < spikes.length; n++) {
			spikes[n] = new ModelRenderer(this, 0, 0);
			// Rows sit at z = -5, 0 and 5, and the middle row is moved 2.5 to the left. For n=4, x
			// is -1.25 and z is 0. For n=0, x is -3.75 and z is -5.
			float x = (n % 3 - n / 3 % 2 * 0.5F + 0.25F) / 2.0F * 2.0F - 1.0F;
			float z = (n / 3 / 2.0F * 2.0F - 1.0F);
			x *= 5F;
			z *= 5F;
			// Each spike is 8 to 14 units long.
			int i1 = crystal.nextInt(7) + 8;
			int i2 = 0;
			spikes[n].addBox(0f-1, 0f-i2, 0f-1, 2, i1 + i2, 2);
			spikes[n].rotationPointX = x;
			spikes[n].rotationPointZ = z;
			spikes[n].rotationPointY = 31 + i;
		}
	}

	@Override
	public void renderWithEntityAlt(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
    {
    	boolean ds = Block.enabled;
        for(int i = 0; i < spikes.length; i++) {
            ModelRenderer crystal = spikes[i];
            // Each spike sways between 0.2 and 0.6 radians.
            crystal.rotateAngleX = (0.2F * MathHelper.sinFast(f2 * 0.3F + (float)i)) + 0.4F;
            if (ds) break;
        }

    }

	@Override
	public void renderWithEntity(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
    {
		boolean ds = Block.enabled;
		renderWithEntityAlt(f, f1, f2, f3, f4, f5, entity);
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0F, 0.6F, 0.0F);
        head.render(f5);
        ModelRenderer am[] = spikes;
        int i = am.length;
        for(int j = 0; j < i; j++) {
            ModelRenderer crystal = am[j];
            crystal.render(f5);
            if (ds) return;
            if (ds) break;
        }

        GL11.glPopMatrix();
    }

}
