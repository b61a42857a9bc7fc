/*
 * Simulates a rideable boat: hits add damage that breaks it, each tick applies buoyancy,
 * rider-driven acceleration, drag and a heading that follows movement, and fast wall collisions
 * wreck it. Clients either ease toward positions received through setPositionAndRotation2 or
 * dead-reckon from motion. Hit timer, forward direction and damage live in data watcher slots 17,
 * 18 and 19 so both sides see them. Collisions with other boats and clearing snow and lily pads
 * under the hull happen only on the server.
 */
package unnamed;

import java.util.List;

public class EntityBoat extends Entity {
    /**
     * When true, received positions are eased into over several ticks; when false, only jumps over
     * one block are applied.
     */
    private boolean interpolating = true;
    /**
     * Scales the rider's motion into boat motion; onUpdate keeps it between 0.07 and 0.35.
     */
    private double speedMultiplier = 0.07D;
    /**
     * Ticks left to reach targetX/Y/Z; each tick covers 1/steps of the remaining gap, so the
     * target is reached exactly when it hits zero.
     */
    private int interpolationSteps;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double targetYaw;
    private double targetPitch;
    /**
     * Last velocity given to setVelocity, copied back into motion whenever a new interpolation
     * target arrives.
     */
    private double velocityX;
    private double velocityY;
    private double velocityZ;
    /**
     * Particle name spawned around the hull when the boat moves fast.
     */
    private static final String PARTICLE;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        boolean decoded = length != 1;

        while (true) {
            if (!decoded) {
                int pos = index;
                while (true) {
                    char c = chars[pos];
                    int key;
                    switch (index % 5) {
                        case 0:
                            key = 87;
                            break;
                        case 1:
                            key = 16;
                            break;
                        case 2:
                            key = 127;
                            break;
                        case 3:
                            key = 99;
                            break;
                        default:
                            key = 80;
                            break;
                    }
                    chars[pos] = (char) (c ^ key);
                    ++index;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                decoded = true;
                continue;
            }

            if (length <= index) {
                PARTICLE = new String(chars).intern();
                break;
            }

            decoded = false;
        }
    }

    public EntityBoat(World world) {
        super(world);
        this.preventEntitySpawning = true;
        this.setSize(1.5F, 0.6F);
        // Half of the 0.6 height, so yOffset is 0.3.
        this.yOffset = this.height / 2.0F;
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    protected void entityInit() {
        // Slot 17 is time since hit, 18 is forward direction starting at 1, 19 is damage taken.
        this.dataWatcher.addObject(17, new Integer(0));
        this.dataWatcher.addObject(18, new Integer(1));
        this.dataWatcher.addObject(19, new Integer(0));
    }

    @Override
    public AxisAlignedBB getCollisionBox(Entity other) {
        return other.boundingBox;
    }

    @Override
    public AxisAlignedBB getBoundingBox() {
        return this.boundingBox;
    }

    @Override
    public boolean canBePushed() {
        return true;
    }

    public EntityBoat(World world, double x, double y, double z) {
        this(world);
        // The position is raised by yOffset while prevPos keeps the unraised y.
        this.setPosition(x, y + (double)this.yOffset, z);
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
    }

    @Override
    public double getMountedYOffset() {
        // height times 0 is 0, so the rider offset is always -0.3.
        return (double)this.height * 0.0D - 0.30000001192092896D;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, int amount) {
        if (this.isInvulnerable()) {
            return false;
        } else if (!this.world.clientSide && !this.isDead) {
            this.setForwardDirection(-this.getForwardDirection());
            this.setTimeSinceHit(10);
            // Each damage point counts as 10 and decays by 1 per tick in onUpdate; a 3-point hit
            // gives 30, and a second 3-point hit soon after passes 40 and breaks the boat.
            this.setDamageTaken(this.getDamageTaken() + amount * 10);
            this.setBeenAttacked();

            // A creative-mode attacker sets damage to 100, so one hit always breaks it.
            if (source.getEntity() instanceof Player && ((Player)source.getEntity()).abilities.isCreativeMode) {
                this.setDamageTaken(100);
            }

            if (this.getDamageTaken() > 40) {
                if (this.riddenByEntity != null) {
                    this.riddenByEntity.mountEntity(this);
                }

                this.dropItem(Item.boat.itemId, 1, 0.0F);
                this.kill();
            }

            return true;
        } else {
            return true;
        }
    }

    @Override
    public void performHurtAnimation() {
        this.setForwardDirection(-this.getForwardDirection());
        this.setTimeSinceHit(10);
        this.setDamageTaken(this.getDamageTaken() * 11);
    }

    @Override
    public boolean canBeCollidedWith() {
        return !this.isDead;
    }

    @Override
    public void setPositionAndRotation2(double x, double y, double z, float newYaw, float newPitch, int steps) {
        // Five extra ticks are added to the received step count, which slows the easing.
        if (this.interpolating) {
            this.interpolationSteps = steps + 5;
        } else {
            double dx = x - this.posX;
            double dy = y - this.posY;
            double dz = z - this.posZ;
            double distanceSq = dx * dx + dy * dy + dz * dz;

            // Without interpolation, corrections within one block (squared distance 1) are ignored
            // and larger ones are covered in 3 ticks.
            if (distanceSq > 1.0D) {
                this.interpolationSteps = 3;
            } else {
                return;
            }
        }

        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.targetYaw = (double)newYaw;
        this.targetPitch = (double)newPitch;
        this.motionX = this.velocityX;
        this.motionY = this.velocityY;
        this.motionZ = this.velocityZ;
    }

    @Override
    public void setVelocity(double x, double y, double z) {
        // Storing the velocity twice keeps it available to restore after later position updates.
        this.motionX = x;
        this.velocityX = x;
        this.motionY = y;
        this.velocityY = y;
        this.motionZ = z;
        this.velocityZ = z;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();

        // The hit timer and damage both fall by one each tick, so damage below the break threshold
        // heals.
        if (this.getTimeSinceHit() > 0) {
            this.setTimeSinceHit(this.getTimeSinceHit() - 1);
        }

        if (this.getDamageTaken() > 0) {
            this.setDamageTaken(this.getDamageTaken() - 1);
        }

        // The position before this tick's movement is kept so the heading can be derived from the
        // displacement at the end.
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        int slices = 5;
        double submerged = 0.0D;

        // fraction of the hull that is in water, measured in horizontal slices
        for (int slice = 0; slice < slices; ++slice) {
            // The hull is cut into five horizontal slices shifted down 0.125; each slice lying
            // fully in water adds 0.2, so submerged runs from 0 to 1.
            double sliceMinY = this.boundingBox.minY + (this.boundingBox.maxY - this.boundingBox.minY) * (double)(slice + 0) / (double)slices - 0.125D;
            double sliceMaxY = this.boundingBox.minY + (this.boundingBox.maxY - this.boundingBox.minY) * (double)(slice + 1) / (double)slices - 0.125D;
            AxisAlignedBB sliceBox = AxisAlignedBB.obtainPooled().create(this.boundingBox.minX, sliceMinY, this.boundingBox.minZ, this.boundingBox.maxX, sliceMaxY, this.boundingBox.maxZ);

            if (this.world.isMaterialInBoxOnly(sliceBox, Material.WATER)) {
                submerged += 1.0D / (double)slices;
            }
        }

        // Horizontal speed from before this tick's changes, used for wake particles, the
        // acceleration check and the crash check.
        double speed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        // 0.2625 is three quarters of the 0.35 speed cap; at speed 0.3 the loop spawns 19
        // particles, since it runs while count is below 1 + 0.3 * 60 = 19.
        if (speed > 0.26249999999999996D) {
            double cos = Math.cos((double)this.rotationYaw * Math.PI / 180.0D);
            double sin = Math.sin((double)this.rotationYaw * Math.PI / 180.0D);

            for (int count = 0; (double)count < 1.0D + speed * 60.0D; ++count) {
                double side = (double)(this.random.nextFloat() * 2.0F - 1.0F);
                double offset = (double)(this.random.nextInt(2) * 2 - 1) * 0.7D;

                // Each particle is randomly placed either along one side, 0.7 out from the centre
                // line, or one block ahead, spread up to 0.7 sideways.
                if (this.random.nextBoolean()) {
                    double particleX = this.posX - cos * side * 0.8D + sin * offset;
                    double particleZ = this.posZ - sin * side * 0.8D - cos * offset;
                    this.world.spawnParticleAt(PARTICLE, particleX, this.posY - 0.125D, particleZ, this.motionX, this.motionY, this.motionZ);
                } else {
                    double particleX = this.posX + cos + sin * side * 0.7D;
                    double particleZ = this.posZ + sin - cos * side * 0.7D;
                    this.world.spawnParticleAt(PARTICLE, particleX, this.posY - 0.125D, particleZ, this.motionX, this.motionY, this.motionZ);
                }
            }
        }

        // The interpolating client path returns early, skipping buoyancy, rider input, the heading
        // update and block clearing.
        if (this.world.clientSide && this.interpolating) {
            // move toward the position received for interpolation
            if (this.interpolationSteps > 0) {
                double newX = this.posX + (this.targetX - this.posX) / (double)this.interpolationSteps;
                double newY = this.posY + (this.targetY - this.posY) / (double)this.interpolationSteps;
                double newZ = this.posZ + (this.targetZ - this.posZ) / (double)this.interpolationSteps;
                // Wrapping the yaw difference makes the boat turn the short way round.
                double yawDelta = MathHelper.wrapDegreesDouble(this.targetYaw - (double)this.rotationYaw);
                this.rotationYaw = (float)((double)this.rotationYaw + yawDelta / (double)this.interpolationSteps);
                this.rotationPitch = (float)((double)this.rotationPitch + (this.targetPitch - (double)this.rotationPitch) / (double)this.interpolationSteps);
                --this.interpolationSteps;
                this.setPosition(newX, newY, newZ);
                this.setRotation(this.rotationYaw, this.rotationPitch);
                return;
            }

            // With no interpolation target left, the client moves by its motion and applies the
            // same ground halving and drag as the server.
            this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
            if (this.onGround) {
                this.motionX *= 0.5D;
                this.motionY *= 0.5D;
                this.motionZ *= 0.5D;
            }

            this.motionX *= 0.9900000095367432D;
            this.motionY *= 0.949999988079071D;
            this.motionZ *= 0.9900000095367432D;
            return;
        } else {
            // Buoyancy is 0.04 * (2 * submerged - 1): 0 submerged gives -0.04, half gives 0 and
            // 0.8 gives +0.024; fully submerged halves any sinking and adds a small lift of 0.007.
            if (submerged < 1.0D) {
                this.motionY += 0.03999999910593033D * (submerged * 2.0D - 1.0D);
            } else {
                if (this.motionY < 0.0D) {
                    this.motionY /= 2.0D;
                }

                this.motionY += 0.007000000216066837D;
            }

            if (this.riddenByEntity != null) {
                this.motionX += this.riddenByEntity.motionX * this.speedMultiplier;
                this.motionZ += this.riddenByEntity.motionZ * this.speedMultiplier;
            }

            double newSpeed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
            // Caps horizontal speed at 0.35 while keeping direction; motion (0.3, 0.3) has speed
            // about 0.424 and is scaled by about 0.825.
            if (newSpeed > 0.35D) {
                double scale = 0.35D / newSpeed;
                this.motionX *= scale;
                this.motionZ *= scale;
                newSpeed = 0.35D;
            }

            // While speeding up, the multiplier closes 1/35 of its gap to 0.35 each tick (0.07
            // becomes 0.078); otherwise it falls back toward 0.07 the same way.
            if (newSpeed > speed && this.speedMultiplier < 0.35D) {
                this.speedMultiplier += (0.35D - this.speedMultiplier) / 35.0D;
                if (this.speedMultiplier > 0.35D) {
                    this.speedMultiplier = 0.35D;
                }
            } else {
                this.speedMultiplier -= (this.speedMultiplier - 0.07D) / 35.0D;
                if (this.speedMultiplier < 0.07D) {
                    this.speedMultiplier = 0.07D;
                }
            }

            if (this.onGround) {
                this.motionX *= 0.5D;
                this.motionY *= 0.5D;
                this.motionZ *= 0.5D;
            }

            this.moveEntity(this.motionX, this.motionY, this.motionZ);

            // A horizontal collision at a pre-tick speed above 0.2 wrecks the boat on the server,
            // dropping 3 wood blocks and 2 sticks, and drag is skipped for that tick.
            if (this.isCollidedHorizontally && speed > 0.2D) {
                if (!this.world.clientSide) {
                    this.kill();

                    for (int i = 0; i < 3; ++i) {
                        this.dropItem(Block.WoodBlock.id, 1, 0.0F);
                    }

                    for (int i = 0; i < 2; ++i) {
                        this.dropItem(Item.stick.itemId, 1, 0.0F);
                    }
                }
            } else {
                this.motionX *= 0.9900000095367432D;
                this.motionY *= 0.949999988079071D;
                this.motionZ *= 0.9900000095367432D;
            }

            // The server keeps the boat level by forcing pitch to zero.
            this.rotationPitch = 0.0F;
        }

        double newYaw = (double)this.rotationYaw;
        double dx = this.prevPosX - this.posX;
        double dz = this.prevPosZ - this.posZ;
        // The heading only follows the displacement when the boat moved more than about 0.032
        // blocks (squared 0.001), which avoids jitter when nearly still.
        if (dx * dx + dz * dz > 0.001D) {
            newYaw = (double)((float)(Math.atan2(dz, dx) * 180.0D / Math.PI));
        }

        // Turning is limited to 20 degrees per tick, so a 90-degree change takes 5 ticks.
        double yawChange = MathHelper.wrapDegreesDouble(newYaw - (double)this.rotationYaw);
        if (yawChange > 20.0D) {
            yawChange = 20.0D;
        }

        if (yawChange < -20.0D) {
            yawChange = -20.0D;
        }

        this.rotationYaw = (float)((double)this.rotationYaw + yawChange);
        this.setRotation(this.rotationYaw, this.rotationPitch);

        // Clients not interpolating also stop here, so entity pushing and block clearing happen
        // only on the server.
        if (this.world.clientSide) {
            return;
        }

        List nearby = this.world.getEntitiesWithinBox(this, this.boundingBox.expand(0.20000000298023224D, 0.0D, 0.20000000298023224D));
        if (nearby != null && !nearby.isEmpty()) {
            for (int i = 0; i < nearby.size(); ++i) {
                Entity other = (Entity)nearby.get(i);

                // Only other boats are pushed, and never the entity riding this boat.
                if (other != this.riddenByEntity && other.canBePushed() && other instanceof EntityBoat) {
                    other.applyEntityCollision(this);
                }
            }
        }

        // Samples four points 0.4 blocks from the centre on each axis, with corner % 2 choosing
        // the x side and corner / 2 the z side, at foot level and one block above.
        for (int corner = 0; corner < 4; ++corner) {
            int blockX = MathHelper.floorDouble(this.posX + (corner % 2 - 0.5D) * 0.8D);
            int blockZ = MathHelper.floorDouble(this.posZ + (corner / 2 - 0.5D) * 0.8D);

            for (int layer = 0; layer < 2; ++layer) {
                int blockY = MathHelper.floorDouble(this.posY) + layer;
                int blockId = this.world.getBlockId(blockX, blockY, blockZ);
                int meta = this.world.getBlockMetadata(blockX, blockY, blockZ);

                // Snow is removed without a drop, while lily pads drop as an item with a 0.3
                // chance and are then removed.
                if (blockId == Block.SnowBlock.id) {
                    this.world.setBlockIdAndNotify(blockX, blockY, blockZ, 0);
                } else if (blockId == Block.LilyPadBlock.id) {
                    Block.LilyPadBlock.dropBlockAsItemWithChance(this.world, blockX, blockY, blockZ, meta, 0.3F, 0);
                    this.world.setBlockIdAndNotify(blockX, blockY, blockZ, 0);
                }
            }
        }

        // A dead rider's reference is cleared so the boat stops moving it.
        if (this.riddenByEntity != null && this.riddenByEntity.isDead) {
            this.riddenByEntity = null;
        }
    }

    @Override
    public void updateRiderPosition() {
        if (this.riddenByEntity != null) {
            // The rider sits 0.4 blocks along the boat's heading.
            double offsetX = Math.cos((double)this.rotationYaw * Math.PI / 180.0D) * 0.4D;
            double offsetZ = Math.sin((double)this.rotationYaw * Math.PI / 180.0D) * 0.4D;
            this.riddenByEntity.setPosition(this.posX + offsetX, this.posY + this.getMountedYOffset() + this.riddenByEntity.getYOffset(), this.posZ + offsetZ);
        }
    }

    @Override
    protected void readEntityFromNBT(NBTTagCompound tag) {
    }

    @Override
    protected void writeEntityToNBT(NBTTagCompound tag) {
    }

    @Override
    public float getShadowSize() {
        return 0.0F;
    }

    @Override
    public boolean interact(Player player) {
        // When another player is riding, the interaction is still reported as handled but nothing
        // changes; mounting itself happens only on the server.
        if (this.riddenByEntity != null && this.riddenByEntity instanceof Player && this.riddenByEntity != player) {
            return true;
        } else {
            if (!this.world.clientSide) {
                player.mountEntity(this);
            }

            return true;
        }
    }

    /**
     * These accessors read and write the watched slots set up in entityInit, so values set on the
     * server reach the client.
     */
    public void setDamageTaken(int damage) {
        this.dataWatcher.updateObject(19, Integer.valueOf(damage));
    }

    public int getDamageTaken() {
        return this.dataWatcher.getWatchableObjectInt(19);
    }

    public void setTimeSinceHit(int time) {
        this.dataWatcher.updateObject(17, Integer.valueOf(time));
    }

    public int getTimeSinceHit() {
        return this.dataWatcher.getWatchableObjectInt(17);
    }

    public void setForwardDirection(int direction) {
        this.dataWatcher.updateObject(18, Integer.valueOf(direction));
    }

    public int getForwardDirection() {
        return this.dataWatcher.getWatchableObjectInt(18);
    }

    public void setInterpolating(boolean interpolating) {
        this.interpolating = interpolating;
    }
}
