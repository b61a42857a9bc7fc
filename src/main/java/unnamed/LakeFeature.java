/*
 * Carves a lake into a 16 by 8 by 16 box whose horizontal origin is moved 8 back in x and z. The
 * base is found by descending through air. Four to seven random ellipsoids are merged into one
 * mask, and every cell touching the mask is checked before anything is written. A failed check
 * returns false with the world untouched. The lower four layers of the mask are then filled with
 * the lake block and the upper four cleared. Finally some cells above water get ice or dirt,
 * exposed water freezes where snow can form, and lava lakes get stone along their solid border.
 */
package unnamed;

import java.util.Random;

public class LakeFeature extends Feature {

    private int blockId;

    public LakeFeature(int blockId) {
        this.blockId = blockId;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        x -= 8;

        // The initializer also shifts z; the empty body only lowers y, stopping at the first
        // non-air block or at y 5.
        for(z -= 8; y > 5 && world.isAirAt(x, y, z); --y) {
            ;
        }

        // This fails only if the search started at y 4 or lower; a stop at 5 passes and puts the
        // box base at 1.
        if(y <= 4) {
            return false;
        } else {
            y -= 4;
            // One flag per box cell, 16 by 16 by 8, at index (x * 16 + z) * 8 + y, with y varying
            // fastest.
            boolean[] filled = new boolean[2048];
            int blobCount = random.nextInt(4) + 4;

            int i;
            double sizeX;
            double sizeY;
            double sizeZ;
            double centerX;
            double centerY;
            double centerZ;
            for(i = 0; i < blobCount; ++i) {
                sizeX = random.nextDouble() * 6.0D + 3.0D;
                sizeY = random.nextDouble() * 4.0D + 2.0D;
                sizeZ = random.nextDouble() * 6.0D + 3.0D;
                // This keeps each blob inside cells 1 to 14; for sizeX 6 the centre falls in [4,
                // 12).
                centerX = random.nextDouble() * (16.0D - sizeX - 2.0D) + 1.0D + sizeX / 2.0D;
                // For sizeY 3 the centre lies in [3.5, 4.5), near the liquid surface between
                // layers 3 and 4.
                centerY = random.nextDouble() * (8.0D - sizeY - 4.0D) + 2.0D + sizeY / 2.0D;
                centerZ = random.nextDouble() * (16.0D - sizeZ - 2.0D) + 1.0D + sizeZ / 2.0D;

                // The outer layer of the box is never marked, so every neighbour of a marked cell
                // has a valid index.
                for(int px = 1; px < 15; ++px) {
                    for(int pz = 1; pz < 15; ++pz) {
                        for(int py = 1; py < 7; ++py) {
                            double distX = ((double)px - centerX) / (sizeX / 2.0D);
                            double distY = ((double)py - centerY) / (sizeY / 2.0D);
                            double distZ = ((double)pz - centerZ) / (sizeZ / 2.0D);
                            double distSq = distX * distX + distY * distY + distZ * distZ;
                            // The normalised distance is below 1 only inside an ellipsoid with
                            // half-axes of size / 2.
                            if(distSq < 1.0D) {
                                filled[(px * 16 + pz) * 8 + py] = true;
                            }
                        }
                    }
                }
            }

            // Cells bordering the lake must not be liquid above the surface and must be solid (or the lake's own block) below it.
            int k;
            for(i = 0; i < 16; ++i) {
                for(int j = 0; j < 16; ++j) {
                    for(k = 0; k < 8; ++k) {
                        // An unmarked cell counts as border if any of its six face neighbours is
                        // marked; each bounds test comes before its array read.
                        boolean border = !filled[(i * 16 + j) * 8 + k] && (i < 15 && filled[((i + 1) * 16 + j) * 8 + k] || i > 0 && filled[((i - 1) * 16 + j) * 8 + k] || j < 15 && filled[(i * 16 + j + 1) * 8 + k] || j > 0 && filled[(i * 16 + (j - 1)) * 8 + k] || k < 7 && filled[(i * 16 + j) * 8 + k + 1] || k > 0 && filled[(i * 16 + j) * 8 + (k - 1)]);
                        if(border) {
                            // All checks run before the first write, so a false result leaves no
                            // partial lake.
                            Material material = world.getTileState(x + i, y + k, z + j);
                            if(k >= 4 && material.isLiquid()) {
                                return false;
                            }

                            if(k < 4 && !material.isSolid() && world.getBlockId(x + i, y + k, z + j) != this.blockId) {
                                return false;
                            }
                        }
                    }
                }
            }

            for(i = 0; i < 16; ++i) {
                for(k = 0; k < 16; ++k) {
                    for(int n = 0; n < 8; ++n) {
                        if(filled[(i * 16 + k) * 8 + n]) {
                            // Layers 0 to 3 get the lake block, and layers 4 to 7 get 0, which
                            // clears the space above the surface.
                            world.setBlockData(x + i, y + n, z + k, n >= 4 ? 0 : this.blockId);
                        }
                    }
                }
            }

            int m;
            int flag;
            for(i = 0; i < 16; ++i) {
                for(k = 0; k < 16; ++k) {
                    for(m = 4; m < 8; ++m) {
                        // For m 4 this looks at the top liquid layer, layer 3, under a cleared
                        // cell with block light above 0.
                        if(filled[(i * 16 + k) * 8 + m] && world.getBlockId(x + i, y + m - 1, z + k) == Block.WaterBlock.id && world.getLightFor(LightType.BLOCK, x + i, y + m, z + k) > 0) {
                            // The biome's top block picks ice if it is ice, and dirt for any other
                            // value.
                            int chunkBlockId = world.getBiome(x + i, z + k).topBlock;
                            if(chunkBlockId == (Block.IceBlock.id)) {
                                world.setBlockData(x + i, y + m - 1, z + k, Block.IceBlock.id);
                            } else {
                                world.setBlockData(x + i, y + m - 1, z + k, Block.DirtBlock.id);
                            }
                        }
                    }
                }
            }

            // Only water lakes get a frozen surface; the material comes from the block table
            // indexed by blockId.
            if(Block.BLOCKS_BY_ID[this.blockId].blockMaterial == Material.WATER) {
                for(i = 0; i < 16; ++i) {
                    for(k = 0; k < 16; ++k) {
                        m = 4;
                        // Layer 4 is tested in all 256 columns, whether or not the mask marks the
                        // cell.
                        flag = world.canSnowAtWithTemp(x + i, y + m, z + k)?1:0;
                        if(flag != 0) {
                            world.setBlockData(x + i, y + m, z + k, Block.IceBlock.id);
                        }
                    }
                }
            }

            if(Block.BLOCKS_BY_ID[this.blockId].blockMaterial == Material.LAVA) {
                for(i = 0; i < 16; ++i) {
                    for(k = 0; k < 16; ++k) {
                        for(m = 0; m < 8; ++m) {
                            // This uses the same six-neighbour border test as the earlier check.
                            boolean edge = !filled[(i * 16 + k) * 8 + m] && (i < 15 && filled[((i + 1) * 16 + k) * 8 + m] || i > 0 && filled[((i - 1) * 16 + k) * 8 + m] || k < 15 && filled[(i * 16 + k + 1) * 8 + m] || k > 0 && filled[(i * 16 + (k - 1)) * 8 + m] || m < 7 && filled[(i * 16 + k) * 8 + m + 1] || m > 0 && filled[(i * 16 + k) * 8 + (m - 1)]);
                            if(edge) {
                                // Below the surface every border cell qualifies; above it a random
                                // half of them do.
                                boolean place = m < 4 || random.nextInt(2) != 0;
                                // Only solid border cells turn to stone, so open gaps next to the
                                // lava are left as they are.
                                if(place && world.getTileState(x + i, y + m, z + k).isSolid()) {
                                    world.setBlockData(x + i, y + m, z + k, Block.StoneBlock.id);
                                }
                            }
                        }
                    }
                }
            }

            // This is reached only after every border check passed and all blocks were placed.
            return true;
        }
    }
}
