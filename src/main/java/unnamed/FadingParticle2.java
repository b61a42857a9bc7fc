/*
 * A short-lived particle that begins displaced by its motion vector and one block above its spawn
 * point, then eases back onto that point. While it lives, its scale grows from zero and its light
 * and brightness rise toward full. It dies when age reaches maxAge.
 */
package unnamed;

public class FadingParticle2 extends Particle2 {
	private float baseAlpha;
	private double startX;
	private double startY;
	private double startZ;

	public FadingParticle2(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		super(world, x, y, z, motionX, motionY, motionZ);
		this.motionX = motionX;
		this.motionY = motionY;
		this.motionZ = motionZ;
		this.startX = this.posX = x;
		this.startY = this.posY = y;
		this.startZ = this.posZ = z;
		// The shade is 0.4 to 1.0, and red and green are then scaled down to 0.9 and 0.3 of it.
		float brightness = random.nextFloat() * 0.6F + 0.4F;
		float scale;
		this.particleScale = scale = random.nextFloat() * 0.2F + 0.5F;
		// baseAlpha keeps the picked scale (0.5 to 0.7), which is the size the particle grows
		// toward.
		this.baseAlpha = scale;
		this.blue = 1.0F * brightness;
		this.green = 1.0F * brightness;
		this.red = 1.0F * brightness;
		this.green *= 0.3F;
		this.red *= 0.9F;
		// Lifetime is 40 to 49 ticks.
		this.maxAge = (int)(Math.random() * 10.0D) + 40;
		this.noClip = true;
		this.setTextureIndex((int)(Math.random() * 8.0D));
	}

	@Override
	public void renderParticle(Tessellator batch, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY) {
		float remaining = 1.0F - ((float)this.age + partialTicks) / (float)this.maxAge;
		// At age 0 remaining is 1, so the scale is 0. It grows toward baseAlpha as remaining falls
		// toward 0.
		this.particleScale = this.baseAlpha * (1.0F - remaining * remaining);
		super.renderParticle(batch, partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
	}

	@Override
	public int getBrightnessForRender(float partialTicks) {
		int packed = super.getBrightnessForRender(partialTicks);
		float progress = (float)this.age / (float)this.maxAge;
		progress *= progress;
		progress *= progress;
		// Block light sits in the low 8 bits and sky light in bits 16 to 23.
		int blockLight = packed & 255;
		int skyLight = packed >> 16 & 255;
		// Adds up to 240 as (age/maxAge)^4 rises. At half of the lifetime this is 0.0625 × 240 =
		// 15.
		skyLight += (int)(progress * 15.0F * 16.0F);
		if(!Block.enabled) {
			if(skyLight > 240) {
				skyLight = 240;
			}

			return blockLight | skyLight << 16;
		}

		return skyLight | 240;
	}

	@Override
	public float getBrightness(float partialTicks) {
		float base = super.getBrightness(partialTicks);
		float progress = (float)this.age / (float)this.maxAge;
		progress = progress * progress * progress * progress;
		// Blends the base value toward 1 by (age/maxAge)^4.
		return base * (1.0F - progress) + progress;
	}

	@Override
	public void onUpdate() {
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		float progress = (float)this.age / (float)this.maxAge;
		float linear = progress;
		// The factor is 1 - (2p² - p). It is 1 at p = 0, rises to 1.125 at p = 0.25 and reaches 0
		// at p = 1, so the particle overshoots slightly and then settles on the start point.
		progress = -progress + progress * progress * 2.0F;
		progress = 1.0F - progress;
		this.posX = this.startX + this.motionX * (double)progress;
		this.posY = this.startY + this.motionY * (double)progress + (double)(1.0F - linear);
		this.posZ = this.startZ + this.motionZ * (double)progress;
		if(!Block.enabled) {
			// The comparison uses age before the increment, so setDead runs on the tick where age
			// has reached maxAge.
			if(this.age++ < this.maxAge) {
				return;
			}
		}

		this.setDead();
	}
}
