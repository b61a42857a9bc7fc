// Stand-in for the game's entity base class, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.Random;

public class Entity {
	public World world;
	public double posX;
	public double posY;
	public double posZ;
	private static int nextEntityID;
	public int entityId = nextEntityID++;
	public double motionX;
	public double motionY;
	public double motionZ;
	public double lastTickPosX;
	public double lastTickPosY;
	public double lastTickPosZ;
	public float rotationYaw;
	public float rotationPitch;
	public float prevRotationYaw;
	public float prevRotationPitch;
	public float yOffset;
	public boolean addedToChunk;
	public int chunkCoordX;
	public int chunkCoordY;
	public int chunkCoordZ;
	public boolean isDead;
	public int ticksExisted;
	public Entity riddenByEntity;
	public Entity ridingEntity;
	public boolean preventEntitySpawning;
	public AxisAlignedBB boundingBox = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
	public void setDead() {
		this.isDead = true;
	}
	public void onUpdate() {
		this.onEntityUpdate();
	}
	/**
	 * Empty here, while the real entity ticks itself, follows its mount and drops a mount that is
	 * dead.
	 */
	public void updateRidden() {
	}
	public void mountEntity(Entity entity) {
		// Only the rider's side is set here, while the real entity also links the mount's
		// riddenByEntity back to the rider.
		this.ridingEntity = entity;
	}
	public AxisAlignedBB getCollisionBox(Entity entity) {
		return null;
	}
	public AxisAlignedBB getBoundingBox() {
		return null;
	}
	public Entity[] getParts() {
		return null;
	}
	public float getEyeHeight() {
		return 0.0F;
	}
	public int getFacingDirection() {
		return MathHelper.floorDouble((double)(this.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
	}
	public double getDistanceSqToEntity(Entity entity) {
		double dx = this.posX - entity.posX;
		double dy = this.posY - entity.posY;
		double dz = this.posZ - entity.posZ;
		return dx * dx + dy * dy + dz * dz;
	}
	public double getDistance(double x, double y, double z) {
		double dx = this.posX - x;
		double dy = this.posY - y;
		double dz = this.posZ - z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
	public float getExplosionResistance(Explosion explosion, Block block, int x, int y, int z) {
		return block.getExplosionResistance(this);
	}
	public void addToCrashReport(CrashReportCategory category) {
	}
	public double prevPosX;
	public double prevPosY;
	public double prevPosZ;
	public float width = 0.6F;
	public float height = 1.8F;
	public String skinUrl;
	public String cloakUrl;
	public String idKey;
	public float distanceWalkedModified;
	public float prevDistanceWalkedModified;
	public int fire;
	private boolean invisible;
	private boolean sneaking;
	public boolean isRiding() {
		return this.ridingEntity != null;
	}
	public boolean isInvisible() {
		return this.invisible;
	}
	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}
	public boolean isSneaking() {
		return this.sneaking;
	}
	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}
	public boolean isBurning() {
		return this.fire > 0;
	}
	public float getBrightness(float partialTicks) {
		return this.world.getBrightness(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ), 0);
	}
	public boolean isEntityInsideOpaqueBlock() {
		return Block.isNormalCube(this.world.getBlockId(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY + (double) this.getEyeHeight()), MathHelper.floorDouble(this.posZ)));
	}
	public boolean onGround;
	public boolean isCollidedHorizontally;
	public boolean isCollidedVertically;
	public boolean isCollided;
	public boolean velocityChanged;
	public boolean noClip;
	public boolean isAirBorne;
	public boolean inWater;
	public boolean inPortal;
	public boolean isImmuneToFire;
	public float ySize;
	public float stepHeight;
	public float fallDistance;
	public double renderDistanceWeight = 1.0D;
	public int hurtResistantTime;
	public int portalCooldown;
	public int dimension;
	public int air = 300;
	public int serverPosX;
	public int serverPosY;
	public int serverPosZ;
	public Random random = new Random();
	public DataWatcher dataWatcher = new DataWatcher();
	private boolean sprinting;
	public Entity() {
		}
	public Entity(World world) {
			this.world = world;
			this.entityInit();
		}
	protected void entityInit() {
		}
	// each tick: the previous position and look, water, fire and lava, and the void below the world
	public void onEntityUpdate() {
			this.prevDistanceWalkedModified = this.distanceWalkedModified;
			this.prevPosX = this.posX;
			this.prevPosY = this.posY;
			this.prevPosZ = this.posZ;
			this.prevRotationPitch = this.rotationPitch;
			this.prevRotationYaw = this.rotationYaw;
			this.handleWaterMovement();
			// Fire burns down on the client too here, while the real entity zeroes it on the
			// client and counts it down only on the server.
			if (this.fire > 0) {
				if (this.isImmuneToFire) {
					this.fire = Math.max(0, this.fire - 4);
				} else {
					if (this.fire % 20 == 0) {
						this.attackEntityFrom(DamageSource.onFire, 1);
					}
					--this.fire;
				}
			}
			if (this.isInLava()) {
				if (!this.isImmuneToFire) {
					// Lava hurts with the fire damage source here, while the real entity uses the
					// lava source.
					this.attackEntityFrom(DamageSource.onFire, 4);
				}
				this.setFire(15);
				this.fallDistance *= 0.5F;
			}
			if (this.posY < -64.0D) {
				this.kill();
			}
		}
	protected void readEntityFromNBT(NBTTagCompound tag) {
		}
	protected void writeEntityToNBT(NBTTagCompound tag) {
		}
	// the saved form in a chunk: the registry's name for the entity and its data; false for what is not saved
	public boolean addEntityID(NBTTagCompound tag) {
		String id = EntityNames.getName(this);
		if (this.isDead || id == null || this.riddenByEntity != null) {
			return false;
		}
		tag.setString("id", id);
		this.writeToNBT(tag);
		return true;
	}
	public void writeToNBT(NBTTagCompound tag) {
		// These keys differ from the real entity's, which stores position, motion and rotation as
		// list tags named Pos, Motion and Rotation.
		tag.setDouble("PosX", this.posX);
		tag.setDouble("PosY", this.posY + (double)this.ySize);
		tag.setDouble("PosZ", this.posZ);
		tag.setDouble("MotionX", this.motionX);
		tag.setDouble("MotionY", this.motionY);
		tag.setDouble("MotionZ", this.motionZ);
		tag.setFloat("Yaw", this.rotationYaw);
		tag.setFloat("Pitch", this.rotationPitch);
		tag.setFloat("FallDistance", this.fallDistance);
		tag.setShort("Fire", (short)this.fire);
		tag.setShort("Air", (short)this.air);
		tag.setBoolean("OnGround", this.onGround);
		tag.setInteger("Dimension", this.dimension);
		this.writeEntityToNBT(tag);
	}
	public void readFromNBT(NBTTagCompound tag) {
		this.motionX = tag.getDouble("MotionX");
		this.motionY = tag.getDouble("MotionY");
		this.motionZ = tag.getDouble("MotionZ");
		this.setLocationAndAngles(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"), tag.getFloat("Yaw"), tag.getFloat("Pitch"));
		this.prevRotationYaw = this.rotationYaw;
		this.prevRotationPitch = this.rotationPitch;
		this.fallDistance = tag.getFloat("FallDistance");
		this.fire = tag.getShort("Fire");
		this.air = tag.getShort("Air");
		this.onGround = tag.getBoolean("OnGround");
		this.dimension = tag.getInteger("Dimension");
		this.readEntityFromNBT(tag);
	}
	public DataWatcher getDataWatcher() {
			return this.dataWatcher;
		}
	public Random getRandom() {
			return this.random;
		}
	protected void setSize(float width, float height) {
			this.width = width;
			this.height = height;
		}
	public void setPosition(double x, double y, double z) {
			this.posX = x;
			this.posY = y;
			this.posZ = z;
			double halfWidth = (double) (this.width / 2.0F);
			double minY = y - (double) this.yOffset + (double) this.ySize;
			this.boundingBox.setBounds(x - halfWidth, minY, z - halfWidth, x + halfWidth, minY + (double) this.height, z + halfWidth);
		}
	protected void setRotation(float yaw, float pitch) {
			this.rotationYaw = yaw;
			this.rotationPitch = pitch;
		}
	public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
			this.prevPosX = this.posX = x;
			this.prevPosY = this.posY = y;
			this.prevPosZ = this.posZ = z;
			this.prevRotationYaw = this.rotationYaw = yaw;
			this.prevRotationPitch = this.rotationPitch = pitch;
			this.setPosition(x, y, z);
			this.setRotation(yaw, pitch);
		}
	public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
			this.lastTickPosX = this.prevPosX = this.posX = x;
			this.lastTickPosY = this.prevPosY = this.posY = y;
			this.lastTickPosZ = this.prevPosZ = this.posZ = z;
			this.rotationYaw = yaw;
			this.rotationPitch = pitch;
			this.setPosition(x, y, z);
		}
	public void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int steps) {
			this.setPosition(x, y, z);
			this.setRotation(yaw, pitch);
		}
	protected void kill() {
			this.setDead();
		}
	public boolean isEntityAlive() {
			return !this.isDead;
		}
	public void setFire(int seconds) {
			if (this.fire < seconds * 20) {
				this.fire = seconds * 20;
			}
		}
	public void extinguish() {
			this.fire = 0;
		}
	public boolean isInWater() {
			return this.inWater;
		}
	public boolean isWet() {
			// Only water counts here, while the real entity is also wet under falling rain.
			return this.inWater;
		}
	public boolean isImmuneToFire() {
			return this.isImmuneToFire;
		}
	public boolean isSprinting() {
			return this.sprinting;
		}
	public void setSprinting(boolean sprinting) {
			this.sprinting = sprinting;
		}
	public int getAir() {
			return this.air;
		}
	public void setAir(int air) {
			this.air = air;
		}
	protected void setBeenAttacked() {
			this.velocityChanged = true;
		}
	public void setInPortal() {
			this.inPortal = true;
		}
	public int getPortalCooldown() {
			return this.portalCooldown;
		}
	public void addVelocity(double x, double y, double z) {
			this.motionX += x;
			this.motionY += y;
			this.motionZ += z;
		}
	public void setVelocity(double x, double y, double z) {
			this.motionX = x;
			this.motionY = y;
			this.motionZ = z;
		}
	public float getDistanceToEntity(Entity entity) {
			return (float) Math.sqrt(this.getDistanceSqToEntity(entity));
		}
	public double getDistanceSq(double x, double y, double z) {
			double dx = this.posX - x;
			double dy = this.posY - y;
			double dz = this.posZ - z;
			return dx * dx + dy * dy + dz * dz;
		}
	public void playSound(String sound, float volume, float pitch) {
			this.world.playSoundAtEntity(this, sound, volume, pitch);
		}
	public void updateRiderPosition() {
		}
	public double getMountedYOffset() {
			return 0.0D;
		}
	public double getYOffset() {
			return this.yOffset;
		}
	public float getShadowSize() {
			return 0.0F;
		}
	public boolean canBeCollidedWith() {
			return false;
		}
	public boolean canBePushed() {
			return false;
		}
	protected boolean canTriggerWalking() {
			return true;
		}
	public boolean canAttackWithItem() {
			return true;
		}
	public void applyEntityCollision(Entity entity) {
		}
	public boolean attackEntityFrom(DamageSource source, int amount) {
			// The entity is not marked as attacked here, while the real base calls setBeenAttacked
			// unless it is invulnerable.
			return false;
		}
	public void performHurtAnimation() {
		}
	public void handleHealthUpdate(byte status) {
		}
	public boolean interact(Player player) {
			return false;
		}
	public boolean hitByEntity(Entity entity) {
			return false;
		}
	public void onCollideWithPlayer(Player player) {
		}
	public void onKillEntity(LivingCreature entity) {
		}
	public void onStruckByLightning(LightningBolt bolt) {
		}
	public boolean isInRangeToRenderDist(double distanceSq) {
			// Always true here, while the real entity compares the distance with a range taken
			// from its box size and renderDistanceWeight.
			return true;
		}
	public int getBrightnessForRender(float partialTicks) {
			// Always 0 here, while the real entity reads the light at its position.
			return 0;
		}
	protected void fall(float distance) {
		}
	protected void updateFallState(double distance, boolean landed) {
			if (landed) {
				if (this.fallDistance > 0.0F) {
					this.fall(this.fallDistance);
					this.fallDistance = 0.0F;
				}
			} else if (distance < 0.0D) {
				this.fallDistance = (float)((double)this.fallDistance - distance);
			}
		}
	public String getTexture() {
			return this.texture;
		}
	public String getEntityName() {
			// Null here, while the real entity gives the translated name of its registered id, or
			// of generic when it has none.
			return null;
		}
	public float getRotationYawHead() {
			return 0.0F;
		}
	public void setRotationYawHead(float yaw) {
		}
	public PathPoint getLookVec() {
			return null;
		}
	public int getMaxSafePointTries() {
			return 3;
		}
	public void setEquipment(int slot, ItemStack stack) {
		}
	public ItemStack[] getInventory() {
			return null;
		}
	public EntityItem dropItem(int id, int count) {
			return this.entityDropItem(new ItemStack(id, count, 0), 0.0F);
		}
	public EntityItem entityDropItem(ItemStack stack, float offsetY) {
			// The dropped item keeps a pickup delay of 0 here, while the real entity sets it to 10
			// ticks.
			EntityItem item = new EntityItem(this.world, this.posX, this.posY + (double) offsetY, this.posZ, stack);
			this.world.spawnEntity(item);
			return item;
		}
	public boolean isInRangeToRenderVec3D(PathPoint vec) {
			return true;
		}
	public boolean isEntityEqual(Entity entity) {
			return this == entity;
		}
	public void playUseItemEffect(ItemStack stack) {
	}
	public static float[][] colorTable;
	public boolean isInWeb;
	public void setInWeb() {
		this.isInWeb = true;
	}
	public boolean doesEntityNotTriggerPressurePlate() {
		return false;
	}
	public void sendContainerToPlayer(SlotContainer container) {
	}
	public boolean isInsideOfMaterial(Material material) {
		// Any block of the material counts here, however full it is, while the real check compares
		// the eye height with a liquid's fluid level.
		Block block = Block.BLOCKS_BY_ID[this.world.getBlockId(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY + (double) this.getEyeHeight()), MathHelper.floorDouble(this.posZ))];
		return block != null && block.blockMaterial == material;
	}
	protected boolean invulnerable;
	public boolean isInvulnerable() {
			return this.invulnerable;
		}
	public void respawnReset() {
		}
	public boolean isPlayerSleeping() {
			return false;
		}
	public void addToPlayerScore(Entity entity, int amount) {
		}
	protected void playStepSound(int x, int y, int z, int blockId) {
		}
	public void onSpawned() {
		}
	public boolean canBeSteered() {
			return false;
		}
	public void updateDisplayName() {
		}
	protected boolean pushOutOfBlocks(double x, double y, double z) {
			return false;
		}
	public boolean isInLava() {
			return this.world.isMaterialInBoxOnly(this.boundingBox.expand(-0.1D, -0.4D, -0.1D), Material.LAVA);
		}
	public boolean handleWaterMovement() {
			if (this.world.handleMaterialAcceleration(this.boundingBox.expand(0.0D, -0.4D, 0.0D).expand(-0.001D, -0.001D, -0.001D), Material.WATER, this)) {
				this.fallDistance = 0.0F;
				this.inWater = true;
				this.fire = 0;
			} else {
				this.inWater = false;
			}
			return this.inWater;
		}
	// moves by the offset as far as the world's collision boxes let it (stepping up stepHeight), then lands, touches the blocks it is in and stops where it hit
	public void moveEntity(double x, double y, double z) {
			if (this.noClip) {
				this.boundingBox.offset(x, y, z);
				this.posX = (this.boundingBox.minX + this.boundingBox.maxX) / 2.0D;
				this.posY = this.boundingBox.minY + (double)this.yOffset - (double)this.ySize;
				this.posZ = (this.boundingBox.minZ + this.boundingBox.maxZ) / 2.0D;
				return;
			}
			// There is no sneaking guard at edges, no step sound and no fire from touching burning
			// blocks here, unlike the real entity's move.
			this.ySize *= 0.4F;
			if (this.isInWeb) {
				this.isInWeb = false;
				x *= 0.25D;
				y *= 0.05D;
				z *= 0.25D;
				this.motionX = 0.0D;
				this.motionY = 0.0D;
				this.motionZ = 0.0D;
			}
			double wantedX = x;
			double wantedY = y;
			double wantedZ = z;
			AxisAlignedBB start = this.boundingBox.copy();
			java.util.List boxes = new java.util.ArrayList(this.world.getCollidingBoundingBoxes(this.boundingBox.addCoord(x, y, z)));
			double[] moved = this.moveThrough(boxes, x, y, z);
			x = moved[0];
			y = moved[1];
			z = moved[2];
			boolean standing = this.onGround || wantedY != y && wantedY < 0.0D;
			if (this.stepHeight > 0.0F && standing && this.ySize < 0.05F && (wantedX != x || wantedZ != z)) {
				double blockedX = x;
				double blockedY = y;
				double blockedZ = z;
				AxisAlignedBB blocked = this.boundingBox.copy();
				this.boundingBox.setBounds(start.minX, start.minY, start.minZ, start.maxX, start.maxY, start.maxZ);
				x = wantedX;
				y = (double)this.stepHeight;
				z = wantedZ;
				boxes = new java.util.ArrayList(this.world.getCollidingBoundingBoxes(this.boundingBox.addCoord(x, y, z)));
				moved = this.moveThrough(boxes, x, y, z);
				x = moved[0];
				z = moved[2];
				y = moved[1] + this.moveThrough(boxes, 0.0D, -moved[1], 0.0D)[1];
				if (blockedX * blockedX + blockedZ * blockedZ >= x * x + z * z) {
					x = blockedX;
					y = blockedY;
					z = blockedZ;
					this.boundingBox.setBounds(blocked.minX, blocked.minY, blocked.minZ, blocked.maxX, blocked.maxY, blocked.maxZ);
				} else {
					this.ySize = (float)((double)this.ySize + (this.boundingBox.minY - start.minY));
				}
			}
			this.posX = (this.boundingBox.minX + this.boundingBox.maxX) / 2.0D;
			this.posY = this.boundingBox.minY + (double)this.yOffset - (double)this.ySize;
			this.posZ = (this.boundingBox.minZ + this.boundingBox.maxZ) / 2.0D;
			this.isCollidedHorizontally = wantedX != x || wantedZ != z;
			this.isCollidedVertically = wantedY != y;
			this.onGround = wantedY != y && wantedY < 0.0D;
			this.isCollided = this.isCollidedHorizontally || this.isCollidedVertically;
			this.updateFallState(y, this.onGround);
			if (wantedX != x) {
				this.motionX = 0.0D;
			}
			if (wantedY != y) {
				this.motionY = 0.0D;
			}
			if (wantedZ != z) {
				this.motionZ = 0.0D;
			}
			this.distanceWalkedModified = (float)((double)this.distanceWalkedModified + Math.sqrt(x * x + z * z) * 0.6D);
			int minX = MathHelper.floorDouble(this.boundingBox.minX + 0.001D);
			int minY = MathHelper.floorDouble(this.boundingBox.minY + 0.001D);
			int minZ = MathHelper.floorDouble(this.boundingBox.minZ + 0.001D);
			int maxX = MathHelper.floorDouble(this.boundingBox.maxX - 0.001D);
			int maxY = MathHelper.floorDouble(this.boundingBox.maxY - 0.001D);
			int maxZ = MathHelper.floorDouble(this.boundingBox.maxZ - 0.001D);
			for (int bx = minX; bx <= maxX; ++bx) {
				for (int by = minY; by <= maxY; ++by) {
					for (int bz = minZ; bz <= maxZ; ++bz) {
						Block block = Block.BLOCKS_BY_ID[this.world.getBlockId(bx, by, bz)];
						if (block != null) {
							block.onEntityCollidedWithBlock(this.world, bx, by, bz, this);
						}
					}
				}
			}
		}
	// moves the box up or down, then along x, then along z, each as far as the boxes let it; gives the distances gone
	private double[] moveThrough(java.util.List boxes, double x, double y, double z) {
		for (int i = 0; i < boxes.size(); ++i) {
			y = ((AxisAlignedBB)boxes.get(i)).calculateYOffset(this.boundingBox, y);
		}
		this.boundingBox.offset(0.0D, y, 0.0D);
		for (int i = 0; i < boxes.size(); ++i) {
			x = ((AxisAlignedBB)boxes.get(i)).calculateXOffset(this.boundingBox, x);
		}
		this.boundingBox.offset(x, 0.0D, 0.0D);
		for (int i = 0; i < boxes.size(); ++i) {
			z = ((AxisAlignedBB)boxes.get(i)).calculateZOffset(this.boundingBox, z);
		}
		this.boundingBox.offset(0.0D, 0.0D, z);
		return new double[]{x, y, z};
	}
	// speeds the motion up toward the entity's heading by the given friction
	public void moveFlying(float strafe, float forward, float friction) {
			float length = strafe * strafe + forward * forward;
			if (length >= 1.0E-4F) {
				length = (float)Math.sqrt((double)length);
				if (length < 1.0F) {
					length = 1.0F;
				}
				length = friction / length;
				strafe *= length;
				forward *= length;
				float sin = (float)Math.sin((double)(this.rotationYaw * (float)Math.PI / 180.0F));
				float cos = (float)Math.cos((double)(this.rotationYaw * (float)Math.PI / 180.0F));
				this.motionX += (double)(strafe * cos - forward * sin);
				this.motionZ += (double)(forward * cos + strafe * sin);
			}
		}
	public boolean isOffsetPositionInLiquid(double x, double y, double z) {
			AxisAlignedBB box = this.boundingBox.copy().offset(x, y, z);
			return this.world.getCollidingBoundingBoxes(box).isEmpty() && !this.world.isMaterialInBox(box);
		}
	protected float collisionBorderSize = 0.1F;
	public float getCollisionBorderSize() {
		return this.collisionBorderSize;
	}
	public void setAngles(float yaw, float pitch) {
		float oldPitch = this.rotationPitch;
		float oldYaw = this.rotationYaw;
		this.rotationYaw = (float)((double)this.rotationYaw + (double)yaw * 0.15D);
		this.rotationPitch = (float)((double)this.rotationPitch - (double)pitch * 0.15D);
		if (this.rotationPitch < -90.0F) {
			this.rotationPitch = -90.0F;
		}
		if (this.rotationPitch > 90.0F) {
			this.rotationPitch = 90.0F;
		}
		this.prevRotationPitch += this.rotationPitch - oldPitch;
		this.prevRotationYaw += this.rotationYaw - oldYaw;
	}
	private boolean eating;
	public void setEating(boolean eating) {
			this.eating = eating;
		}
	public boolean isEating() {
			return this.eating;
		}
	public float damageAccumulator;
	public int persistentValue;
	public void updateMovement() {
		}
	public static double interpPosX;
	public static double interpPosY;
	public static double interpPosZ;
	protected String texture;
	public EntityItem dropItem(int id, int count, float offsetY) {
			return this.entityDropItem(new ItemStack(id, count, 0), offsetY);
		}
	protected boolean canDespawn() {
			return true;
		}
	public void onGrazed() {
		}
}
