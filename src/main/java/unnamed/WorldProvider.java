/*
 * Base per-dimension settings: the biome source, the chunk generator, light brightness, sun angle,
 * moon phase, and sunrise and fog colours, most of them chosen by the world's terrain type.
 * setWorld must run first, because it stores the world, copies the terrain type and generator
 * name, and then builds the biome source and brightness table that the other methods read.
 * Subclasses supply getDimensionName.
 */
package unnamed;

public abstract class WorldProvider {
    public World world;
    public Properties2 terrainType;
    public String generatorName;
    public BiomeSource chunkManager;
    public boolean hasNoSky = false;
    public boolean isHellWorld = false;
    public float[] lightBrightnessTable = new float[16];
    public int dimensionId = 0;
    /**
     * A single buffer of red, green, blue and alpha that calcSunriseColors overwrites on every
     * call.
     */
    private float[] sunriseColors = new float[4];

    public WorldProvider() {
    }

    public final void setWorld(World world) {
        this.world = world;
        this.terrainType = world.getWorldInfo2().getTerrainType();
        this.generatorName = world.getWorldInfo2().getGeneratorName();
        this.registerWorldChunkManager();
        this.generateLightBrightnessTable();
    }

    protected void generateLightBrightnessTable() {
        float minBrightness = 0.0F;

        for (int level = 0; level <= 15; ++level) {
            // Level 15 gives darkness 0 and brightness 1, and level 0 gives 0. Level 12 gives
            // darkness 0.2 and 0.8 / 1.6 = 0.5, so brightness stays low until the higher levels.
            float darkness = 1.0F - (float) level / 15.0F;
            this.lightBrightnessTable[level] = (1.0F - darkness) / (darkness * 3.0F + 1.0F) * (1.0F - minBrightness) + minBrightness;
        }

    }

    protected void registerWorldChunkManager() {
        if (this.world.getWorldInfo2().getTerrainType() == Properties2.FLAT) {
            // A flat world's generator name is parsed and its getVersion value indexes
            // Biome.biomeList, which feeds a FixedBiomeSource with 0.5, 0.5. Other terrain types
            // get a BiomeSource built from the world.
            BlockPattern pattern = BlockPattern.parse(this.world.getWorldInfo2().getGeneratorName());
            this.chunkManager = new FixedBiomeSource(Biome.biomeList[pattern.getVersion()], 0.5F, 0.5F);
        } else {
            this.chunkManager = new BiomeSource(this.world);
        }

    }

    public ChunkGenerator createChunkProvider() {
        // Flat worlds get FlatChunkGenerator, which also receives the generator name, and all
        // others get TerrainChunkGenerator2. Both receive the world seed and the map-features
        // flag.
        return (ChunkGenerator) (this.terrainType == Properties2.FLAT ? new FlatChunkGenerator(this.world, this.world.getWorldSeed(), this.world.getWorldInfo2().isMapFeatures(), this.generatorName) : new TerrainChunkGenerator2(this.world, this.world.getWorldSeed(), this.world.getWorldInfo2().isMapFeatures()));
    }

    public boolean canCoordinateBeSpawn(int x, int z) {
        return this.world.getTopSolidBlockY(x, z) == Block.GrassBlock.id;
    }

    public float calculateCelestialAngle(long worldTime, float partialTicks) {
        int timeOfDay = (int) (worldTime % 24000L);
        // Time 6000 gives angle 0, which the easing keeps at 0. Time 0 gives -0.25, which wraps to
        // 0.75.
        float angle = ((float) timeOfDay + partialTicks) / 24000.0F - 0.25F;
        if (angle < 0.0F) {
            ++angle;
        }

        if (angle > 1.0F) {
            --angle;
        }

        float linearAngle = angle;
        angle = 1.0F - (float) ((Math.cos((double) angle * 3.141592653589793) + 1.0) / 2.0);
        // The result is two thirds of the linear angle plus one third of the cosine-eased angle.
        // At 0.75 the eased value is about 0.854, so the result is 0.75 + 0.104 / 3 ≈ 0.785.
        angle = linearAngle + (angle - linearAngle) / 3.0F;
        return angle;
    }

    public int getMoonPhase(long worldTime, float partialTicks) {
        // Counts whole days of 24000 ticks modulo 8 and ignores partialTicks. For example, 50000
        // ticks is day 2, so the phase is 2.
        return (int) (worldTime / 24000L) % 8;
    }

    public boolean canRespawnHere() {
        return true;
    }

    public float[] calcSunriseColors(float celestialAngle, float partialTicks) {
        boolean enabled = Block.enabled;
        float range = 0.4F;
        float cos = MathHelper.cosFast(celestialAngle * 3.1415927F * 2.0F) - 0.0F;
        float center = -0.0F;
        float progress;
        if (enabled) {
            progress = cos + (center + range);
        } else {
            // Colours exist only while the cosine of the angle lies within ±0.4, which means
            // angles near 0.25 or 0.75. Otherwise the method returns null.
            if (!(cos >= center - range && cos <= center + range)) {
                return null;
            }

            // Maps a cosine of -0.4..0.4 linearly to progress 0..1, so a cosine of 0 gives 0.5.
            progress = (cos - center) / range * 0.5F + 0.5F;
        }

        float alpha = 1.0F - (1.0F - MathHelper.sinFast(progress * 3.1415927F)) * 0.99F;
        alpha *= alpha;
        this.sunriseColors[0] = progress * 0.3F + 0.7F;
        this.sunriseColors[1] = progress * progress * 0.7F + 0.2F;
        this.sunriseColors[2] = progress * progress * 0.0F + 0.2F;
        this.sunriseColors[3] = alpha;
        // The same array comes back on every call and the next call overwrites it, so a caller
        // that keeps the colours must copy them.
        return this.sunriseColors;
    }

    public PathPoint getFogColor(float celestialAngle, float partialTicks) {
        boolean enabled = Block.enabled;
        float brightness = MathHelper.cosFast(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.5F;
        float red;
        if (enabled) {
            red = brightness;
        } else {
            // Clamps brightness to [0, 1]. At angle 0 the cosine is 1, giving 2.5, which is cut to
            // 1.
            if (brightness < 0.0F) {
                brightness = 0.0F;
            }

            if (brightness > 1.0F) {
                brightness = 1.0F;
            }

            red = 0.7529412F;
        }

        // Red and green are scaled by brightness*0.94+0.06 and blue by brightness*0.91+0.09, so at
        // brightness 0 the fog keeps 6% of red and green and 9% of blue.
        return this.world.getVecPool().obtain(red * (brightness * 0.94F + 0.06F), 0.84705883F * (brightness * 0.94F + 0.06F), 1.0F * (brightness * 0.91F + 0.09F));
    }

    public boolean hasSkyLight() {
        return true;
    }

    public static WorldProvider createProvider(int providerId) {
        // Ids -1, 0 and 1 each select one provider, and any other id returns null.
        return providerId == -1 ? new OverworldProvider() : (providerId == 0 ? new NamedFeature() : (providerId == 1 ? new EndProvider() : null));
    }

    public float getCloudHeight() {
        return 128.0F;
    }

    public boolean isSkyColored() {
        return true;
    }

    public BlockPos getRandomizedSpawnPoint() {
        return null;
    }

    public int getActualHeight() {
        return this.terrainType == Properties2.FLAT ? 4 : 64;
    }

    public boolean isSurfaceWorld() {
        return this.terrainType != Properties2.FLAT && !this.isHellWorld;
    }

    public double getMovementFactor() {
        return this.terrainType == Properties2.FLAT ? 1.0 : 0.03125;
    }

    public boolean canDropChunk(int x, int z) {
        return false;
    }

    public abstract String getDimensionName();
}
