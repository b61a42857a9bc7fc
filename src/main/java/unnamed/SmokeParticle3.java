/*
 * A short-lived rising particle whose texture index steps down over its life from a settable base.
 * Construction slows its initial motion and randomizes its lifetime. Each update ages it, picks
 * the texture, adds upward drift, moves it and damps its speed.
 */
package unnamed;

public class SmokeParticle3 extends Particle2 {

	/**
	 * Base texture index. setBrightness changes it, and onUpdate adds an offset that falls from 7
	 * as the particle ages.
	 */
	private int brightness = 128;

	public SmokeParticle3(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		super(world, x, y, z, velocityX, velocityY, velocityZ);
		this.motionY *= 0.20000000298023224D;
		if (velocityX == 0.0D && velocityZ == 0.0D) {
			this.motionX *= 0.10000000149011612D;
			this.motionZ *= 0.10000000149011612D;
		}

		this.particleScale *= 0.75F;
		// Math.random() in [0,1) puts the denominator in [0.2,1.0), so the lifetime is 8 to 40
		// ticks.
		this.maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
		this.noClip = false;
	}

	@Override
	public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY) {
		float progress = ((float) this.age + partialTicks) / (float) this.maxAge * 32.0F;
		if (progress < 0.0F) {
			progress = 0.0F;
		}

		if (progress > 1.0F) {
			;
		}

		super.renderParticle(tessellator, partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
	}

	@Override
	public void onUpdate() {
		boolean enabled = Block.enabled;
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		int state = this.age;
		this.age = state + 1;
		if (!enabled) {
			if (state >= this.maxAge) {
				// setDead does not end this update, so the rest of the tick still runs.
				this.setDead();
			}

			// The offset is 7 - age*8/maxAge in integer math. With maxAge 16 and age 8 it is 3,
			// giving 131 at the default base.
			this.setTextureIndex(this.brightness + (7 - this.age * 8 / this.maxAge));
			this.motionY += 0.004D;
			this.moveEntity(this.motionX, this.motionY, this.motionZ);
			// zero when the vertical movement was blocked
			state = this.posY == this.prevPosY ? 0 : 1;
		}

		if (!enabled) {
			if (state == 0) {
				// When moveEntity left posY unchanged, horizontal speed gets a 10% boost before
				// the common 0.96 damping.
				this.motionX *= 1.1D;
				this.motionZ *= 1.1D;
			}

			this.motionX *= 0.9599999785423279D;
			this.motionY *= 0.9599999785423279D;
			this.motionZ *= 0.9599999785423279D;
			state = this.onGround ? 1 : 0;
		}

		if (state != 0) {
			this.motionX *= 0.699999988079071D;
			this.motionZ *= 0.699999988079071D;
		}

	}

	public void setBrightness(int newBrightness) {
		this.brightness = newBrightness;
	}
}
