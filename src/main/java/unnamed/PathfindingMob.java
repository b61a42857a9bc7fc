/*
 * Drives a mob's movement each tick: it picks or keeps a target through createTarget, plans a path
 * to it with world.findPath, or wanders to the best-weighted nearby spot, then steers along the
 * path's waypoints. Subclasses shape behaviour through computePassive, createTarget, onTargetTick
 * and getPathWeight. The fields path, target, passive and speedBoostTicks carry state between
 * ticks, and spawning also requires a non-negative weight at the mob's feet.
 */
package unnamed;

public abstract class PathfindingMob extends LivingCreature {

	/**
	 * Current plan; null means none, and it is dropped on any tick that does not steer along it.
	 */
	private PathEntity path;
	protected Entity target;
	protected boolean passive = false;
	/**
	 * Counts down once per tick; while positive it triggers wandering and can double the speed
	 * modifier.
	 */
	protected int speedBoostTicks = 0;

	public PathfindingMob(World world) {
		super(world);
	}

	protected boolean computePassive() {
		return false;
	}

	@Override
	protected void updateEntityActionState() {
		boolean enabled = Block.enabled;
		this.world.profiler.push(debugMessages[1]);
		if (!enabled) {
			if (speedBoostTicks > 0) {
				--speedBoostTicks;
			}
		}
		this.passive = computePassive();
		float range = 16.0F;
		if (!enabled && target == null) {
			this.target = createTarget();
			if (target != null) {
				// A newly found target gets a path at once, searched within range 16.
				path = this.world.findPath(this, target, range, true, false, false, true);
			}
		} else if (target.isEntityAlive()) {
			float distance = target.getDistanceToEntity(this);
			if (enabled || this.canSeeEntity(this.target)) {
				onTargetTick(target, distance);
			}
			if (enabled) {
				target = null;
			}
		} else {
			// A dead target is dropped so a new one can be chosen next tick.
			target = null;
		}
		this.world.profiler.pop();

		// Height the mob steers from; without the flag it only records whether the mob is passive
		int feetY;
		if (enabled) {
			feetY = passive ? 1 : 0;
		} else if (!passive && target != null && (path == null || this.random.nextInt(20) == 0)) {
			this.path = this.world.findPath(this, target, range, true, false, false, true);
			feetY = MathHelper.floorDouble(this.boundingBox.minY + 0.5D);
		} else {
			// By precedence this reads (no path and 1 in 180) or 1 in 120 or boost active, and
			// only for non-passive mobs idle under 100 ticks.
			if (!passive
					&& (path == null && this.random.nextInt(180) == 0 || this.random.nextInt(120) == 0 || speedBoostTicks > 0)
					&& this.idleTime < 100) {
				moveToBestSpot();
			}
			// Rounds feet height, e.g. minY 63.6 gives floor(64.1) = 64, later compared with the
			// waypoint's y to decide on jumping.
			feetY = MathHelper.floorDouble(this.boundingBox.minY + 0.5D);
		}

		boolean inWater = isInWater();
		boolean inLava = isInLava();
		this.rotationPitch = 0.0F;
		if (!enabled) {
			// The path is followed on 99 of 100 ticks; the other tick falls through to the parent
			// and the path is cleared.
			if (path != null && this.random.nextInt(100) != 0) {
				this.world.profiler.push(debugMessages[0]);
				PathPoint waypoint = this.path.getCurrentPosition(this);
				// The check uses the waypoint's own y, so only horizontal distance counts; width
				// 0.6 gives reach 1.2 and skips points closer than 1.44 squared.
				double reach = (double) (this.width * 2.0F);

				// Skip the waypoints that are already within reach
				while (waypoint != null && waypoint.squaredDistanceToCoords(this.posX, waypoint.yCoord, this.posZ) < reach * reach) {
					this.path.advance();
					if (this.path.isFinished()) {
						waypoint = null;
						this.path = null;
					} else {
						waypoint = this.path.getCurrentPosition(this);
					}
				}

				this.isJumping = false;
				if (waypoint != null) {
					double dx = waypoint.xCoord - this.posX;
					double dz = waypoint.zCoord - this.posZ;
					double dy = waypoint.yCoord - (double) feetY;
					// Heading to the waypoint minus current yaw, wrapped, then limited to 30
					// degrees per tick.
					float turn = MathHelper.wrapDegreesFloat((float) (Math.atan2(dz, dx) * 180.0D / 3.1415927410125732D) - 90.0F - this.rotationYaw);
					moveForward = moveSpeed;
					if (turn > 30.0F) {
						turn = 30.0F;
					}
					if (turn < -30.0F) {
						turn = -30.0F;
					}
					this.rotationYaw += turn;

					// Passive mobs keep facing the target and move sideways relative to it
					if (this.passive && this.target != null) {
						double targetDx = this.target.posX - this.posX;
						double targetDz = this.target.posZ - this.posZ;
						float oldYaw = this.rotationYaw;
						this.rotationYaw = (float) (Math.atan2(targetDz, targetDx) * 180.0D / 3.1415927410125732D) - 90.0F;
						float angle = (oldYaw - this.rotationYaw + 90.0F) * 3.1415927F / 180.0F;
						// Strafe must be computed before moveForward is overwritten, since both
						// use the original forward speed.
						moveStrafing = -MathHelper.sinFast(angle) * moveForward * 1.0F;
						moveForward = MathHelper.cosFast(angle) * moveForward * 1.0F;
					}

					if (dy > 0.0D) {
						isJumping = true;
					}
				}

				if (this.target != null) {
					faceEntity(this.target, 30.0F, 30.0F);
				}

				// path may have just been nulled by the waypoint loop, so a blocked mob with
				// nothing left to follow jumps.
				if (this.isCollidedHorizontally && !this.hasPath()) {
					isJumping = true;
				}

				// In water or lava the mob jumps on about 80% of ticks.
				if (this.random.nextFloat() < 0.8F && (inWater || inLava)) {
					isJumping = true;
				}

				this.world.profiler.pop();
				// Returning here keeps the path, skipping the clear at the end.
				return;
			}

			super.updateEntityActionState();
		}

		this.path = null;
	}

	protected void moveToBestSpot() {
		this.world.profiler.push(debugMessages[2]);
		boolean found = false;
		int bestX = -1;
		int bestY = -1;
		int bestZ = -1;
		float bestWeight = -99999.0F;

		// Ten samples span x and z within ±6 and y within ±3; the strict comparison keeps the
		// first of equal weights, so with the default weight 0 the first sample wins.
		for (int attempt = 0; attempt < 10; ++attempt) {
			int x = MathHelper.floorDouble(this.posX + (double) this.random.nextInt(13) - 6.0D);
			int y = MathHelper.floorDouble(this.posY + (double) this.random.nextInt(7) - 3.0D);
			int z = MathHelper.floorDouble(this.posZ + (double) this.random.nextInt(13) - 6.0D);
			float weight = this.getPathWeight(x, y, z);
			if (weight > bestWeight) {
				bestWeight = weight;
				bestX = x;
				bestY = y;
				bestZ = z;
				found = true;
			}
		}

		if (found) {
			// The best sample is always set here, since any weight beats -99999, and is planned to
			// within range 10.
			path = this.world.findPath(this, bestX, bestY, bestZ, 10.0F, true, false, false, true);
		}

		this.world.profiler.pop();
	}

	protected void onTargetTick(Entity target, float distance) {
	}

	public float getPathWeight(int x, int y, int z) {
		return 0.0F;
	}

	protected Entity createTarget() {
		return null;
	}

	@Override
	public boolean getCanSpawnHere() {
		int x = MathHelper.floorDouble(this.posX);
		int y = MathHelper.floorDouble(this.boundingBox.minY);
		int z = MathHelper.floorDouble(this.posZ);
		// The default weight 0 passes; a subclass can forbid a spot by returning a negative
		// weight.
		return super.getCanSpawnHere() && this.getPathWeight(x, y, z) >= 0.0F;
	}

	public boolean hasPath() {
		return path != null;
	}

	public void setPath(PathEntity path) {
		this.path = path;
	}

	public Entity getTarget() {
		return target;
	}

	public void setTarget(Entity target) {
		this.target = target;
	}

	@Override
	public float getSpeedModifier() {
		float modifier = super.getSpeedModifier();
		if (speedBoostTicks > 0) {
			// The doubling applies only while boost ticks remain and isAIEnabled is false.
			if (!this.isAIEnabled()) {
				modifier *= 2.0F;
			}
		}

		return modifier;
	}

	/**
	 * Profiler section names: index 1 wraps target handling, 0 steering, 2 the wander search.
	 */
	private static final String[] debugMessages = new String[]{decode(""), decode(""), decode("")};

	// XOR-decodes an obfuscated string literal with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 28;
					break;
				case 1:
					key = 13;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 10;
					break;
				default:
					key = 72;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
