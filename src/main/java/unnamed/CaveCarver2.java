/*
 * Carves cave rooms and winding tunnels into one chunk's block array, which is stored as 16×16
 * columns of 128 heights. `generate` draws nodes near a source chunk from the inherited `random`
 * and, for each node, may start a room (`generateTunnel`) and one or more tunnels (`carveTunnel`),
 * passing each a fresh seed. `carveTunnel` rebuilds its own `Random` from that seed, so a given
 * path is the same whichever chunk is being carved. It steps along the path, carves an ellipsoid
 * wherever the path crosses the target chunk, skips steps that would touch water, and may split
 * once into two side branches. The inherited `range` and `world` fields are read during carving.
 */
package unnamed;

import java.util.Random;

public class CaveCarver2 extends Carver {

    /**
     * Starts a room: the width is 1 to 7, heightScale 0.5 makes it half as tall as wide, and step
     * -1 tells `carveTunnel` to carve only the single mid-length step.
     */
    protected void generateTunnel(long seed, int chunkX, int chunkZ, byte[] blocks, double x, double y, double z) {
        carveTunnel(seed, chunkX, chunkZ, blocks, x, y, z, 1.0F + random.nextFloat() * 6F, 0.0F, 0.0F, -1, -1, 0.5D);
    }

    /**
     * A step of -1 marks a room, and a length of 0 or less means the length is picked from
     * `range`. Each step moves the path one unit along yaw and pitch, then carves if the path is
     * still near the chunk; it returns early once the tunnel can no longer reach the chunk, or
     * after it branches.
     */
    protected void carveTunnel(long seed, int chunkX, int chunkZ, byte[] blocks, double x, double y, double z, float width, float yaw, float pitch, int step,
                               int length, double heightScale) {
        // nothing is carved while the flag is set
        if (Block.enabled) {
            return;
        }

        // Block-space centre of the target chunk; for chunkX 2 this is 2*16+8 = 40.
        double centerX = chunkX * 16 + 8;
        double centerZ = chunkZ * 16 + 8;
        float yawChange = 0.0F;
        float pitchChange = 0.0F;
        Random random = new Random(seed);
        // With range 8, maxLength is 112 and length becomes 112 minus nextInt(28), so 85 to 112
        // steps.
        if (length <= 0) {
            int maxLength = range * 16 - 16;
            length = maxLength - random.nextInt(maxLength / 4);
        }

        // A room jumps straight to the middle step, where the sine-shaped radius is largest.
        boolean isRoom = false;
        if (step == -1) {
            step = length / 2;
            isRoom = true;
        }

        // The branch point falls in [length/4, 3*length/4), so a branch never forms near either
        // end.
        int branchStep = random.nextInt(length / 2) + length / 4;
        // About one path in six is steep: its pitch decays more slowly (0.92 per step instead of
        // 0.7), so it keeps climbing or falling longer.
        for (boolean steep = random.nextInt(6) == 0; step < length; step++) {
            // The radius follows a half sine over the length: 1.5 at the ends, and 1.5 + width in
            // the middle (3.5 for width 2).
            double radius = 1.5D + MathHelper.sinFast((step * 3.1415927F) / length) * width * 1.0F;
            double verticalRadius = radius * heightScale;
            float pitchCos = MathHelper.cosFast(pitch);
            float pitchSin = MathHelper.sinFast(pitch);
            // A unit step in the direction given by yaw and pitch; cos(pitch) shortens the
            // horizontal part as the path tilts.
            x += MathHelper.cosFast(yaw) * pitchCos;
            y += pitchSin;
            z += MathHelper.sinFast(yaw) * pitchCos;
            if (steep) {
                pitch *= 0.92F;
            } else {
                pitch *= 0.7F;
            }
            pitch += pitchChange * 0.1F;
            yaw += yawChange * 0.1F;
            pitchChange *= 0.9F;
            yawChange *= 0.75F;
            // The turn rates drift by random amounts and are damped above, so the heading wanders
            // smoothly rather than jumping.
            pitchChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            yawChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4F;
            // A tunnel wider than 1 replaces its remainder with two thinner branches (width 0.5 to
            // 1) turned 90° either way with a third of the pitch. The branches use the current
            // position and step, and this tunnel then ends.
            if (!isRoom && step == branchStep && width > 1.0F && length > 0) {
                carveTunnel(random.nextLong(), chunkX, chunkZ, blocks, x, y, z, random.nextFloat() * 0.5F + 0.5F, yaw - 1.5707964F,
                        pitch / 3F, step, length, 1.0D);
                carveTunnel(random.nextLong(), chunkX, chunkZ, blocks, x, y, z, random.nextFloat() * 0.5F + 0.5F, yaw + 1.5707964F,
                        pitch / 3F, step, length, 1.0D);
                return;
            }
            // A plain tunnel carves on about three steps in four and only moves on the rest; a
            // room always carves.
            if (isRoom || random.nextInt(4) != 0) {
                double dx = x - centerX;
                double dz = z - centerZ;
                double remaining = length - step;
                // The tunnel is abandoned once its horizontal distance from the chunk centre
                // exceeds what the remaining steps plus (width+18) could cover. With width 2 that
                // slack is 20.
                double maxDistance = (width + 2.0F) + 16F;
                if (((dx * dx + dz * dz) - remaining * remaining) > maxDistance * maxDistance) {
                    return;
                }
                // These four tests carve only when the sphere lies within 8 blocks of the chunk's
                // edges plus twice the radius. Otherwise the step just moves on.
                if (!(x < (centerX - 16D) - radius * 2D)) {
                    if (!(z < (centerZ - 16D) - radius * 2D)) {
                        if (!(x > (centerX + 16D) + radius * 2D)) {
                            if (!(z > (centerZ + 16D) + radius * 2D)) {
                                // Bounds are converted to chunk-local coordinates with one block
                                // of padding. They are clamped to 0–16 horizontally and 1–120
                                // vertically, and the max values are exclusive.
                                int minX = MathHelper.floorDouble(x - radius) - chunkX * 16 - 1;
                                if (minX < 0) {
                                    minX = 0;
                                }
                                int maxX = MathHelper.floorDouble(x + radius) - chunkX * 16 + 1;
                                if (maxX > 16) {
                                    maxX = 16;
                                }
                                int minY = MathHelper.floorDouble(y - verticalRadius) - 1;
                                if (minY < 1) {
                                    minY = 1;
                                }
                                int maxY = MathHelper.floorDouble(y + verticalRadius) + 1;
                                if (maxY > 120) {
                                    maxY = 120;
                                }
                                int minZ = MathHelper.floorDouble(z - radius) - chunkZ * 16 - 1;
                                if (minZ < 0) {
                                    minZ = 0;
                                }
                                int maxZ = MathHelper.floorDouble(z + radius) - chunkZ * 16 + 1;
                                if (maxZ > 16) {
                                    maxZ = 16;
                                }
                                // skip this step if the area to carve touches water
                                boolean foundWater = false;
                                // Scans one block beyond the box vertically. Inner columns jump to
                                // minY after their top cell, so only the box's faces and its
                                // bottom layer are tested.
                                for (int bx = minX; !foundWater && bx < maxX; bx++) {
                                    for (int bz = minZ; !foundWater && bz < maxZ; bz++) {
                                        for (int by = maxY + 1; !foundWater && by >= minY - 1; by--) {
                                            // Column-major layout: for bx 1, bz 2, by 64 the index
                                            // is (1*16+2)*128+64 = 2368.
                                            int index = (bx * 16 + bz) * 128 + by;
                                            if (by >= 0 && by < 128) {
                                                if (blocks[index] == Block.WaterBlock.id
                                                        || blocks[index] == Block.WaterBlock.id) {
                                                    foundWater = true;
                                                }
                                                // only the outer shell needs checking
                                                if (by != minY - 1 && bx != minX && bx != maxX - 1 && bz != minZ
                                                        && bz != maxZ - 1) {
                                                    by = minY;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (foundWater) {
                                    continue;
                                }
                                // Carves the ellipsoid. relX and relZ scale each block centre by
                                // the radius, so a value below 1 lies inside it.
                                for (int bx = minX; bx < maxX; bx++) {
                                    double relX = (((bx + chunkX * 16 + 0.5D) - x) / radius);
                                    for (int bz = minZ; bz < maxZ; bz++) {
                                        double relZ = (((bz + chunkZ * 16 + 0.5D) - z) / radius);
                                        int index = (bx * 16 + bz) * 128 + maxY;
                                        boolean foundGrass = false;
                                        // The column is skipped unless it is inside the horizontal
                                        // circle; `index` is then decremented once per height step
                                        // of the inner loop.
                                        if ((relX * relX + relZ * relZ) < 1.0D) {
                                            for (int by = maxY - 1; by >= minY; by--) {
                                                double relY = ((by + 0.5D) - y) / verticalRadius;
                                                // Cells below -0.7 of the vertical radius stay
                                                // solid, which gives the cave a flat floor.
                                                if ((relY > -0.69999999999999996D)
                                                        && ((relX * relX + relY * relY + relZ * relZ) < 1.0D)) {
                                                    int block = blocks[index];
                                                    if (block == Block.GrassBlock.id) {
                                                        foundGrass = true;
                                                    }
                                                    if ((block == Block.StoneBlock.id)
                                                            || (block == Block.DirtBlock.id)
                                                            || (block == Block.GrassBlock.id)) {
                                                        // Stone, dirt or grass below height 10 becomes lava;
                                                        // higher cells are cleared to 0.
                                                        if (by < 10) {
                                                            blocks[index] = (byte) Block.LavaBlock.id;
                                                        } else {
                                                            blocks[index] = 0;
                                                            // When grass was cleared above in this column, dirt
                                                            // exposed just below is replaced with the biome's
                                                            // top block.
                                                            if (foundGrass && (blocks[index - 1] == Block.DirtBlock.id)) {
                                                                blocks[index - 1] = world.getBiome(bx + chunkX * 16, bz + chunkZ * 16).topBlock;
                                                            }
                                                        }
                                                    }
                                                }
                                                index--;
                                            }

                                        }
                                    }

                                }

                                // A room carves a single step and then stops.
                                if (isRoom) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    protected void generate(World world, int sourceX, int sourceZ, int chunkX, int chunkZ, byte[] blocks) {
        // The nested nextInt calls favour small counts (at most 39). The next test keeps the count
        // only one time in fifteen, so most chunks get no nodes.
        int count = random.nextInt(random.nextInt(random.nextInt(40) + 1) + 1);
        if (random.nextInt(15) != 0) {
            count = 0;
        }
        for (int node = 0; node < count; node++) {
            double x = sourceX * 16 + random.nextInt(16);
            // The nested bound favours low heights; y falls in 0 to 126.
            double y = random.nextInt(random.nextInt(120) + 8);
            double z = sourceZ * 16 + random.nextInt(16);
            int tunnels = 1;
            // One node in four gets a room and 1 to 4 tunnels; the others get a single tunnel.
            if (random.nextInt(4) == 0) {
                generateTunnel(random.nextLong(), chunkX, chunkZ, blocks, x, y, z);
                tunnels += random.nextInt(4);
            }
            for (int tunnel = 0; tunnel < tunnels; tunnel++) {
                float yaw = random.nextFloat() * 3.1415927F * 2.0F;
                // The pitch starts within ±0.125 radians, so tunnels begin nearly level.
                float pitch = ((random.nextFloat() - 0.5F) * 2.0F) / 8F;
                float width = random.nextFloat() * 2.0F + random.nextFloat();
                // Width is 0 to 3, and one tunnel in ten is widened by a factor between 1 and 4.
                if (random.nextInt(10) == 0) {
                    width *= random.nextFloat() * random.nextFloat() * 3F + 1.0F;
                }
                // Step 0 and length 0 start at the tunnel's first step with a length drawn from
                // `range`, at full height.
                carveTunnel(random.nextLong(), chunkX, chunkZ, blocks, x, y, z, width, yaw, pitch, 0, 0, 1.0D);
            }

        }

    }
}
