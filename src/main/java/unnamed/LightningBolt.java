/*
 * Models a lightning strike entity that lasts a few ticks and can flash several times. The
 * constructor sets the countdown to 2 and draws one to three extra waves. On the server, when
 * spawnRadius is at least 2 and the area is loaded, it also tries to set fire at the impact block
 * and up to four neighbours. Each onUpdate plays the sounds on the first tick and counts
 * spawnCountdown down, restarting it for another wave after a random delay until remainingWaves
 * reaches zero. While the countdown is non-negative, it flashes on the client or strikes nearby
 * entities on the server, and rendering uses the same check.
 */
package unnamed;

import java.util.List;

public class LightningBolt extends WeatherEffect {
    /**
     * Ticks left in the current flash; a negative value means the bolt is waiting between waves.
     */
    private int spawnCountdown;
    public long nextSpawnSeed = 0L;
    private int remainingWaves;

    public LightningBolt(World world, double x, double y, double z) {
        super(world);
        this.setPositionAndRotation(x, y, z, 0.0F, 0.0F);
        this.spawnCountdown = 2;
        this.nextSpawnSeed = this.random.nextLong();
        // nextInt(3) yields 0 to 2, so the bolt has 1 to 3 waves after the first.
        this.remainingWaves = 1 + this.random.nextInt(3);
        if (!world.clientSide && world.spawnRadius >= 2 && world.isAreaLoadedWithRadius(MathHelper.floorDouble(x), MathHelper.floorDouble(y), MathHelper.floorDouble(z), 10)) {
            int blockX = MathHelper.floorDouble(x);
            int blockY = MathHelper.floorDouble(y);
            int blockZ = MathHelper.floorDouble(z);
            if (world.getBlockId(blockX, blockY, blockZ) == 0 && Block.FireBlock.canPlaceBlockAt(world, blockX, blockY, blockZ)) {
                world.setBlockIdAndNotify(blockX, blockY, blockZ, Block.FireBlock.id);
            }

            // Four tries, each offsetting every axis by -1, 0 or 1. A try whose block is not id 0,
            // or fails canPlaceBlockAt, places nothing, so fewer than four fires can result.
            for (int attempt = 0; attempt < 4; ++attempt) {
                blockX = MathHelper.floorDouble(x) + this.random.nextInt(3) - 1;
                blockY = MathHelper.floorDouble(y) + this.random.nextInt(3) - 1;
                blockZ = MathHelper.floorDouble(z) + this.random.nextInt(3) - 1;
                if (world.getBlockId(blockX, blockY, blockZ) == 0 && Block.FireBlock.canPlaceBlockAt(world, blockX, blockY, blockZ)) {
                    world.setBlockIdAndNotify(blockX, blockY, blockZ, Block.FireBlock.id);
                }
            }
        }

    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // True only on the first update, because the constructor sets 2 and the countdown is
        // decremented right after this check.
        if (this.spawnCountdown == 2) {
            this.world.playSound(this.posX, this.posY, this.posZ, SOUNDS[1], 10000.0F, 0.8F + this.random.nextFloat() * 0.2F);
            this.world.playSound(this.posX, this.posY, this.posZ, SOUNDS[0], 2.0F, 0.5F + this.random.nextFloat() * 0.2F);
        }

        --this.spawnCountdown;
        if (this.spawnCountdown < 0) {
            if (this.remainingWaves == 0) {
                this.setDead();
            } else if (this.spawnCountdown < -this.random.nextInt(10)) {
                --this.remainingWaves;
                this.spawnCountdown = 1;
                this.nextSpawnSeed = this.random.nextLong();
                // Unlike the constructor, later waves try fire only at the centre block and do not
                // check spawnRadius.
                if (!this.world.clientSide && this.world.isAreaLoadedWithRadius(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ), 10)) {
                    int blockX = MathHelper.floorDouble(this.posX);
                    int blockY = MathHelper.floorDouble(this.posY);
                    int blockZ = MathHelper.floorDouble(this.posZ);
                    if (this.world.getBlockId(blockX, blockY, blockZ) == 0 && Block.FireBlock.canPlaceBlockAt(this.world, blockX, blockY, blockZ)) {
                        this.world.setBlockIdAndNotify(blockX, blockY, blockZ, Block.FireBlock.id);
                    }
                }
            }
        }

        // Each wave covers two updates, with the countdown at 1 and then 0, because a restart sets
        // it to 1 within the same update. So entities are struck twice per wave.
        if (this.spawnCountdown >= 0) {
            if (this.world.clientSide) {
                this.world.lightningFlash = 2;
            } else {
                double d = 3.0D;
                // The box reaches 3 blocks out on x and z, and from 3 below to 9 above the bolt's
                // y.
                List list = this.world.getEntitiesWithinBox(this, AxisAlignedBB.obtainPooled().create(this.posX - d, this.posY - d, this.posZ - d, this.posX + d, this.posY + 6.0D + d, this.posZ + d));

                for (int j = 0; j < list.size(); ++j) {
                    Entity entity = (Entity)list.get(j);
                    entity.onStruckByLightning(this);
                }
            }
        }

    }

    @Override
    protected void entityInit() {
    }

    /**
     * No bolt state is read or written here.
     */
    @Override
    protected void readEntityFromNBT(NBTTagCompound nbttagcompound) {
    }

    @Override
    protected void writeEntityToNBT(NBTTagCompound nbttagcompound) {
    }

    /**
     * Renders only while a wave is active, not during the wait between waves.
     */
    @Override
    public boolean isInRangeToRenderVec3D(PathPoint vec3d) {
        return this.spawnCountdown >= 0;
    }

    // Strings are stored XOR-masked with a repeating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 106;
                    break;
                case 1:
                    key = 113;
                    break;
                case 2:
                    key = 1;
                    break;
                case 3:
                    key = 79;
                    break;
                default:
                    key = 70;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * On the first update, index 1 plays at volume 10000 and index 0 at volume 2.0.
     */
    private static final String[] SOUNDS = new String[] {decode(""), decode("")};

}
