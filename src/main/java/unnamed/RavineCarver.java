/*
 * Carves ravines into a chunk's raw block array. generate makes a one-in-fifty draw, picks a
 * start, heading and width, and passes them to carveTunnel with a fresh seed. carveTunnel moves
 * the path one unit per step, widens it toward the middle of its length, and clears an ellipsoid
 * around each step near the target chunk. tunnelSquares is a shared field that is refilled at the
 * start of each carveTunnel call.
 */
package unnamed;

import java.util.Random;

public class RavineCarver extends Carver {
    private float[] tunnelSquares = new float[1024];

    protected void carveTunnel(long seed, int chunkX, int chunkZ, byte[] data, double x, double y, double z, float size, float yaw, float pitch, int tunnelStep, int maxRadius, double heightScale) {
        // Seeded from the argument, so one seed always yields the same path and radii.
        Random tunnelRandom = new Random(seed);
        double centerX = chunkX * 16 + 8;
        double centerZ = chunkZ * 16 + 8;
        float pitchDelta = 0.0f;
        float yawDelta = 0.0f;
        if (maxRadius <= 0) {
            // Full length when none is given: with range 8, maxLength is 112 and maxRadius falls
            // in 85..112.
            int maxLength = this.range * 16 - 16;
            maxRadius = maxLength - tunnelRandom.nextInt(maxLength / 4);
        }
        boolean oneShot = false;
        // A step of -1 starts at the midpoint and carves a single section, then stops at the break
        // near the end.
        if (tunnelStep == -1) {
            tunnelStep = maxRadius / 2;
            oneShot = true;
        }
        float factor = 1.0f;
        // Each level keeps the previous factor unless a one-in-three draw picks a new one in [1,
        // 2); a larger factor narrows that level, so the walls form ledges.
        for (int level = 0; level < 128; ++level) {
            if (level == 0 || tunnelRandom.nextInt(3) == 0) {
                factor = 1.0f + tunnelRandom.nextFloat() * tunnelRandom.nextFloat() * 1.0f;
            }
            this.tunnelSquares[level] = factor * factor;
        }
        while (tunnelStep < maxRadius) {
            // The sine makes the radius 1.5 at both ends and 1.5 + size halfway; size 4 at step 50
            // of 100 gives 5.5.
            double flatRadius = 1.5 + (double)(MathHelper.sinFast((float)tunnelStep * (float)Math.PI / (float)maxRadius) * size * 1.0f);
            double verticalRadius = flatRadius * heightScale;
            flatRadius *= (double)tunnelRandom.nextFloat() * 0.25 + 0.75;
            verticalRadius *= (double)tunnelRandom.nextFloat() * 0.25 + 0.75;
            float pitchCos = MathHelper.cosFast(pitch);
            float pitchSin = MathHelper.sinFast(pitch);
            x += (double)(MathHelper.cosFast(yaw) * pitchCos);
            y += (double)pitchSin;
            z += (double)(MathHelper.sinFast(yaw) * pitchCos);
            // Damping pitch by 0.7 each step keeps the path close to level.
            pitch *= 0.7f;
            pitch += pitchDelta * 0.05f;
            yaw += yawDelta * 0.05f;
            pitchDelta *= 0.8f;
            yawDelta *= 0.5f;
            pitchDelta += (tunnelRandom.nextFloat() - tunnelRandom.nextFloat()) * tunnelRandom.nextFloat() * 2.0f;
            yawDelta += (tunnelRandom.nextFloat() - tunnelRandom.nextFloat()) * tunnelRandom.nextFloat() * 4.0f;
            // The skip comes after all of the step's random draws, so skipping doesn't shift later
            // draws or the path.
            if (!oneShot && tunnelRandom.nextInt(4) == 0) {
                ++tunnelStep;
                continue;
            }
            double deltaX = x - centerX;
            double deltaZ = z - centerZ;
            double remaining = maxRadius - tunnelStep;
            // Example: a point 100 blocks from the centre with 50 steps left and size 4 gives
            // 10000 - 2500 = 7500 against 22² = 484, so carving ends.
            double reach = size + 2.0f + 16.0f;
            // the rest of the tunnel can no longer reach this chunk
            if (deltaX * deltaX + deltaZ * deltaZ - remaining * remaining > reach * reach) {
                return;
            }
            // The section lies outside this chunk plus a margin of twice its radius, so it is
            // passed over.
            if (x < centerX - 16.0 - flatRadius * 2.0 || z < centerZ - 16.0 - flatRadius * 2.0 || x > centerX + 16.0 + flatRadius * 2.0 || z > centerZ + 16.0 + flatRadius * 2.0) {
                ++tunnelStep;
                continue;
            }
            // Chunk-local box padded by one, clamped below to 0..16 horizontally (max exclusive)
            // and 1..120 vertically.
            int minX = MathHelper.floorDouble(x - flatRadius) - chunkX * 16 - 1;
            int maxX = MathHelper.floorDouble(x + flatRadius) - chunkX * 16 + 1;
            int minY = MathHelper.floorDouble(y - verticalRadius) - 1;
            int maxY = MathHelper.floorDouble(y + verticalRadius) + 1;
            int minZ = MathHelper.floorDouble(z - flatRadius) - chunkZ * 16 - 1;
            int maxZ = MathHelper.floorDouble(z + flatRadius) - chunkZ * 16 + 1;
            if (minX < 0) {
                minX = 0;
            }
            if (maxX > 16) {
                maxX = 16;
            }
            if (minY < 1) {
                minY = 1;
            }
            if (maxY > 120) {
                maxY = 120;
            }
            if (minZ < 0) {
                minZ = 0;
            }
            if (maxZ > 16) {
                maxZ = 16;
            }
            // skip this section if its shell contains grass or dirt
            boolean blocked = false;
            for (int x2 = minX; !blocked && x2 < maxX; ++x2) {
                for (int z2 = minZ; !blocked && z2 < maxZ; ++z2) {
                    // Layout is (x * 16 + z) * 128 + y. Rows run from maxY + 1 down to minY - 1,
                    // and the bounds check keeps those extra rows inside 0..127.
                    for (int y2 = maxY + 1; !blocked && y2 >= minY - 1; --y2) {
                        if (y2 >= 0 && y2 < 128) {
                            int index = (x2 * 16 + z2) * 128 + y2;
                            if (data[index] == Block.GrassBlock.id) {
                                blocked = true;
                            }
                            if (data[index] == Block.DirtBlock.id) {
                                blocked = true;
                            }
                            if (y2 == minY - 1) continue;
                            // only the outer walls need checking inside the column
                            if (x2 != minX && x2 != maxX - 1 && z2 != minZ && z2 != maxZ - 1) {
                                // After the loop decrement only minY - 1 remains, so inner columns
                                // test only the cells above and below the box.
                                y2 = minY;
                            }
                        }
                    }
                }
            }
            if (blocked) {
                ++tunnelStep;
                continue;
            }
            for (int x2 = minX; x2 < maxX; ++x2) {
                double xd = ((double)(x2 + chunkX * 16) + 0.5 - x) / flatRadius;
                for (int z2 = minZ; z2 < maxZ; ++z2) {
                    double zd = ((double)(z2 + chunkZ * 16) + 0.5 - z) / flatRadius;
                    int idx = (x2 * 16 + z2) * 128 + maxY;
                    boolean hasTop = false;
                    if (xd * xd + zd * zd >= 1.0) continue;
                    for (int y2 = maxY - 1; y2 >= minY; --y2, --idx) {
                        double yd = ((double)y2 + 0.5 - y) / verticalRadius;
                        // The level factor narrows the horizontal term, and dividing yd² by 6
                        // stretches the ellipsoid vertically.
                        if ((xd * xd + zd * zd) * (double)this.tunnelSquares[y2] + yd * yd / 6.0 >= 1.0) continue;
                        int tile = data[idx];
                        if (tile == Block.StillWaterBlock.id) {
                            hasTop = true;
                        }
                        if (tile == Block.StoneBlock.id || tile == Block.StillLavaBlock.id || tile == Block.StillWaterBlock.id) {
                            // Only stone, still lava and still water are replaced: with lava below
                            // y 10, with air (id 0) above it.
                            if (y2 < 10) {
                                data[idx] = (byte)Block.LavaBlock.id;
                            } else {
                                data[idx] = 0;
                                if (hasTop && data[idx - 1] == Block.StillLavaBlock.id) {
                                    data[idx - 1] = this.world.getBiome(x2 + chunkX * 16, z2 + chunkZ * 16).topBlock;
                                }
                            }
                        }
                    }
                }
            }
            if (oneShot) break;
            ++tunnelStep;
        }
    }

    @Override
    protected void generate(World world, int chunkX, int chunkZ, int sourceX, int sourceZ, byte[] data) {
        // roughly one chunk in fifty starts a ravine
        if (this.random.nextInt(50) != 0) {
            return;
        }
        double x = chunkX * 16 + this.random.nextInt(16);
        // Start height is 20..66 and weighted low; an inner draw of 0 gives 20..27, and one of 39
        // allows up to 66.
        double y = this.random.nextInt(this.random.nextInt(40) + 8) + 20;
        double z = chunkZ * 16 + this.random.nextInt(16);
        int count = 1;
        for (int tunnel = 0; tunnel < count; ++tunnel) {
            float yaw = this.random.nextFloat() * 3.1415927f * 2.0f;
            // Pitch stays within ±0.125 and width within 0..6.
            float pitch = (this.random.nextFloat() - 0.5f) * 2.0f / 8.0f;
            float width = (this.random.nextFloat() * 2.0f + this.random.nextFloat()) * 2.0f;
            // The start comes from chunkX and chunkZ, while sourceX and sourceZ pick the chunk
            // whose data is carved. The zeros request a random full length, and 3.0 is the height
            // scale.
            this.carveTunnel(this.random.nextLong(), sourceX, sourceZ, data, x, y, z, width, yaw, pitch, 0, 0, 3.0);
        }
    }
}
