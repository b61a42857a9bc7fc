/*
 * Base for mobs whose fall and fall-state hooks do nothing and which never count as on a ladder.
 * moveEntityWithHeading picks one of three regimes: water, lava, or land and air. Each regime
 * applies input acceleration with moveFlying, moves, then damps motion. The method ends by
 * updating limbSwing and limbSwingAmount from the horizontal distance moved.
 */
package unnamed;

public abstract class GroundEntity extends LivingCreature {

	public GroundEntity(World world) {
		super(world);
	}

	@Override
	protected void fall(float distance) {
	}

	@Override
	protected void updateFallState(double distance, boolean onGround) {
	}

	@Override
	public void moveEntityWithHeading(float x, float y) {
		boolean enabled = Block.enabled;
		// In water, acceleration is 0.02 and all three motion components keep 80% per tick. Lava
		// uses the same acceleration but keeps only 50%.
		boolean inLiquid = isInWater();
		moved: {
			ground: {
				GroundEntity self;
				lava: {
					if (!enabled) {
						if (inLiquid) {
							moveFlying(x, y, 0.02F);
							this.moveEntity(this.motionX, this.motionY, this.motionZ);
							this.motionX *= 0.800000011920929D;
							this.motionY *= 0.800000011920929D;
							this.motionZ *= 0.800000011920929D;
							if (!enabled) {
								break moved;
							}
						}
						self = this;
						if (enabled) {
							break lava;
						}
						inLiquid = self.isInLava();
					}
					if (!inLiquid) {
						break ground;
					}
					moveFlying(x, y, 0.02F);
					this.moveEntity(this.motionX, this.motionY, this.motionZ);
					this.motionX *= 0.5D;
					this.motionY *= 0.5D;
					self = this;
				}
				self.motionZ *= 0.5D;
				if (!enabled) {
					break moved;
				}
			}

			float friction = 0.91F;
			int groundBlock = this.onGround ? 1 : 0;
			float speedFactor;
			computeSpeed: {
				readFriction: {
					if (!enabled) {
						if (groundBlock == 0) {
							break readFriction;
						}
						speedFactor = 0.54600006F;
						if (enabled) {
							break computeSpeed;
						}
						friction = speedFactor;
						// Friction comes from the block one below the floor of the bounding box's
						// minY. Block id 0 keeps the default of 0.546.
						groundBlock = this.world.getBlockId(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.boundingBox.minY) - 1, MathHelper.floorDouble(this.posZ));
					}
					int blockId = groundBlock;
					if (blockId > 0) {
						friction = Block.BLOCKS_BY_ID[blockId].slipperiness * 0.91F;
					}
				}
				// Acceleration scales as 0.16277136 / friction cubed. For friction 0.546 this is
				// about 1, since 0.546^3 ≈ 0.16277, so the push on that ground is 0.1. A higher
				// friction value lowers the push, and airborne mobs use a flat 0.02.
				speedFactor = 0.16277136F / (friction * friction * friction);
			}

			float groundSpeed = speedFactor;
			moveFlying(x, y, this.onGround ? 0.1F * groundSpeed : 0.02F);
			float drag = 0.91F;
			GroundEntity self = this;
			if (!enabled) {
				if (self.onGround) {
					drag = 0.54600006F;
					// Drag is looked up again from the same block below, after moveFlying but
					// before moveEntity, and then scales all three motion components.
					int blockId = this.world.getBlockId(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.boundingBox.minY) - 1, MathHelper.floorDouble(this.posZ));
					if (!enabled) {
						if (blockId > 0) {
							drag = Block.BLOCKS_BY_ID[blockId].slipperiness * 0.91F;
						}
						moveEntity(this.motionX, this.motionY, this.motionZ);
						this.motionX *= drag;
						this.motionY *= drag;
					}
				} else {
					moveEntity(this.motionX, this.motionY, this.motionZ);
					this.motionX *= drag;
					this.motionY *= drag;
				}
				self = this;
			}
			self.motionZ *= drag;
		}

		this.prevLimbSwingAmount = this.limbSwingAmount;
		double deltaX = this.posX - this.prevPosX;
		double deltaZ = this.posZ - this.prevPosZ;
		// Horizontal distance times 4, capped at 1, is what limbSwingAmount eases 40% toward each
		// tick. Moving 0.1 gives a target of 0.4, so an amount of 0 becomes 0.16.
		float distMoved = MathHelper.sqrtDouble(deltaX * deltaX + deltaZ * deltaZ) * 4.0F;
		if (!enabled) {
			if (distMoved > 1.0F) {
				distMoved = 1.0F;
			}

			this.limbSwingAmount += (distMoved - this.limbSwingAmount) * 0.4F;
			this.limbSwing += this.limbSwingAmount;
		}

	}

	@Override
	public boolean isOnLadder() {
		return false;
	}
}
