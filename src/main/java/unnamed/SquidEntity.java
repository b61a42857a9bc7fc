/*
 * A water creature whose swimming follows a cyclic phase: each living update advances
 * squidRotation by tentacleSpeed, and the first half of each cycle is a tentacle stroke that
 * restores swimFactor, which then decays. On the server, updateEntityActionState picks a random
 * swim direction, and onLivingUpdate scales it by swimFactor into motion, which
 * moveEntityWithHeading applies directly. The prev* fields are copied before each update, so both
 * current and previous pose values are kept.
 */
package unnamed;

public class SquidEntity extends WaterMob {

    public float squidPitch;
    public float prevSquidPitch;
    public float squidYaw;
    public float prevSquidYaw;
    public float squidRotation;
    public float prevSquidRotation;
    public float tentacleAngle;
    public float lastTentacleAngle;

    /**
     * swimFactor scales the chosen direction into motion, tentacleFlexion drives the squidYaw
     * spin, and the randomMotion fields hold the direction chosen in updateEntityActionState.
     */
    private float swimFactor = 0.0F;
    private float tentacleSpeed;
    private float tentacleFlexion;
    private float randomMotionX = 0.0F;
    private float randomMotionY = 0.0F;
    private float randomMotionZ = 0.0F;
    private static final String TEXTURE;

    static {
        // Decoded with a repeating five-value XOR key
        char[] chars = "".toCharArray();
        for(int index = 0; index < chars.length; index++) {
            int key;
            switch(index % 5) {
                case 0:
                    key = 80;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 59;
                    break;
                case 3:
                    key = 19;
                    break;
                default:
                    key = 28;
                    break;
            }
            chars[index] = (char)(chars[index] ^ key);
        }
        TEXTURE = new String(chars).intern();
    }

    public SquidEntity(World world) {
        super(world);
        squidPitch = 0.0F;
        prevSquidPitch = 0.0F;
        squidYaw = prevSquidPitch;
        prevSquidYaw = squidPitch;
        squidRotation = 0.0F;
        prevSquidRotation = 0.0F;
        tentacleAngle = 0.0F;
        lastTentacleAngle = 0.0F;
        texture = TEXTURE;
        setSize(0.95F, 0.95F);
        // nextFloat is in [0,1), so the speed lies in (0.1, 0.2] per update; for example, 0.5
        // gives 1/1.5 × 0.2 ≈ 0.133.
        tentacleSpeed = 1.0F / (random.nextFloat() + 1.0F) * 0.2F;
    }

    @Override
    public int getMaxHealth() {
        return 10;
    }

    @Override
    protected String getLivingSound() {
        return null;
    }

    @Override
    protected String getHurtSound() {
        return null;
    }

    @Override
    protected String getDeathSound() {
        return null;
    }

    @Override
    protected float getSoundVolume() {
        return 0.4F;
    }

    @Override
    protected int getDropItemId() {
        return 0;
    }

    @Override
    protected void dropItems(boolean recentlyHit, int bonus) {
        // nextInt(3 + bonus) gives 0 to 2+bonus, so 1 to 3+bonus single-item stacks drop; with
        // bonus 0 that is 1 to 3.
        int count = random.nextInt(3 + bonus) + 1;
        for(int index = 0; index < count; ++index) {
            entityDropItem(new ItemStack(Item.dyePowder, 1, 0), 0.0F);
        }
    }

    @Override
    public boolean isInWater() {
        return world.handleMaterialAcceleration(boundingBox.expand(0.0D, -0.6000000238418579D, 0.0D), Material.WATER, this);
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        prevSquidPitch = squidPitch;
        prevSquidYaw = squidYaw;
        prevSquidRotation = squidRotation;
        lastTentacleAngle = tentacleAngle;
        squidRotation += tentacleSpeed;
        // Wraps the phase back below 2π, and each wrap has a 1 in 10 chance of drawing a fresh
        // tentacle speed.
        if(squidRotation > (float)Math.PI * 2.0F) {
            squidRotation -= (float)Math.PI * 2.0F;
            if(random.nextInt(10) == 0) {
                tentacleSpeed = 1.0F / (random.nextFloat() + 1.0F) * 0.2F;
            }
        }

        if(isInWater()) {
            // The first half of the cycle is the stroke: progress 0.5 gives sin(0.25π) ≈ 0.707, so
            // tentacleAngle ≈ 0.56; past 0.75 the stroke restores swimFactor and flexion to 1.
            if(squidRotation < (float)Math.PI) {
                float progress = squidRotation / (float)Math.PI;
                tentacleAngle = MathHelper.sinFast(progress * progress * (float)Math.PI) * (float)Math.PI * 0.25F;
                if(progress > 0.75D) {
                    swimFactor = 1.0F;
                    tentacleFlexion = 1.0F;
                } else {
                    tentacleFlexion *= 0.8F;
                }
            } else {
                tentacleAngle = 0.0F;
                swimFactor *= 0.9F;
                tentacleFlexion *= 0.99F;
            }

            // Only the server writes motion here.
            if(!world.clientSide) {
                motionX = randomMotionX * swimFactor;
                motionY = randomMotionY * swimFactor;
                motionZ = randomMotionZ * swimFactor;
            }

            float horizontalSpeed = MathHelper.sqrtDouble(motionX * motionX + motionZ * motionZ);
            // Body yaw eases 10% per update toward the heading of the horizontal motion, and pitch
            // eases likewise toward the angle set by horizontal speed and motionY.
            renderYawOffset += (-((float)Math.atan2(motionX, motionZ)) * 180.0F / (float)Math.PI - renderYawOffset) * 0.1F;
            rotationYaw = renderYawOffset;
            squidYaw += (float)Math.PI * tentacleFlexion * 1.5F;
            squidPitch += (-((float)Math.atan2(horizontalSpeed, motionY)) * 180.0F / (float)Math.PI - squidPitch) * 0.1F;
        } else {
            // Out of water the tentacles flap with |sin| of the phase; on the server, horizontal
            // motion stops and motionY takes 0.08 gravity and 0.98 drag each update, while pitch
            // closes 2% of its gap to -90.
            tentacleAngle = MathHelper.absFloat(MathHelper.sinFast(squidRotation)) * (float)Math.PI * 0.25F;
            if(!world.clientSide) {
                motionX = 0.0D;
                motionY -= 0.08D;
                motionY *= (double)0.98F;
                motionZ = 0.0D;
            }

            squidPitch = (float)((double)squidPitch + (double)(-90.0F - squidPitch) * 0.02D);
        }

    }

    @Override
    public void moveEntityWithHeading(float strafe, float forward) {
        // Strafe and forward inputs are ignored.
        moveEntity(motionX, motionY, motionZ);
    }

    @Override
    protected void updateEntityActionState() {
        ++idleTime;
        // After more than 100 idle updates the direction is zeroed; otherwise a new one is drawn
        // on a 1 in 50 chance, when inWater is false, or when the direction is all zero.
        if(idleTime > 100) {
            randomMotionX = randomMotionY = randomMotionZ = 0.0F;
        } else if(random.nextInt(50) == 0 || !inWater || randomMotionX == 0.0F && randomMotionY == 0.0F && randomMotionZ == 0.0F) {
            // Horizontal speed is 0.2 in a random direction, and vertical speed lies in [-0.1,
            // 0.1).
            float angle = random.nextFloat() * (float)Math.PI * 2.0F;
            randomMotionX = MathHelper.cosFast(angle) * 0.2F;
            randomMotionY = -0.1F + random.nextFloat() * 0.2F;
            randomMotionZ = MathHelper.sinFast(angle) * 0.2F;
        }

        despawnEntity();
    }

    @Override
    public boolean getCanSpawnHere() {
        // posY must lie strictly between 45 and 63, on top of the parent's checks.
        return posY > 45.0D && posY < 63.0D && super.getCanSpawnHere();
    }

}
