/*
 * Builds a small structure on a sand surface. generate walks down from the given y through air
 * until it meets a non-air block or reaches y 2, and rejects the spot unless that block is
 * SandBlock or if any of the 25 columns around it has air both one and two below. It then fills
 * two 5×5 layers with NetherFenceBlock ids, lays a plus of BrickBlock at the centre, rings the
 * next layer with NetherFenceBlock and four WoodStairsBlock midpoints, and raises four corner
 * posts under a 3×3 cap at y+4. Later stages overwrite cells placed by earlier ones, so the order
 * of the stages sets the final shape.
 */
package unnamed;

import java.util.Random;

public class FeatureGenerator extends Feature {
    public FeatureGenerator() {
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        // The walk-through below follows Block.enabled being false.
        boolean flowFlag = Block.enabled;
        int groundId;

        // walk down through air to the ground
        while(true) {
            // Air lowers y by one while y is above 2. At y 2 the loop stops even on air, and the
            // SandBlock test then decides on the id read there; groundId briefly holds y only for
            // this bound test.
            if (world.isAirAt(x, y, z)) {
                groundId = y;
                if (flowFlag || flowFlag) {
                    break;
                }

                if (groundId > 2) {
                    --y;
                    if (!flowFlag) {
                        continue;
                    }
                }
            }

            // Reached on the first non-air block, or on air at y 2.
            groundId = world.getBlockId(x, y, z);
            break;
        }

        int baseId = groundId;
        int check = baseId;
        if (!flowFlag) {
            // Only a SandBlock id lets generation go on. y now marks the sand cell, and the
            // structure later overwrites it.
            if (check != Block.SandBlock.id) {
                return false;
            }

            check = -2;
        }

        // dx and then dz run from -2 to 2 over the 5×5 footprint under the sand.
        int dx = check;
        label2: while(true) {
            int cursor = dx;
            int start;
            label3: while(true) {
                if (cursor <= 2) {
                    start = -2;
                    if (flowFlag) {
                        break;
                    }

                    int dz = start;
                    while(dz <= 2) {
                        // A column fails only when y-1 and y-2 are both air. Solid at y-1 passes
                        // without reading y-2, and air at y-1 over solid at y-2 also passes. One
                        // failing column of the 25 returns false before any block is placed.
                        cursor = world.isAirAt(x + dx, y - 1, z + dz) ? 1 : 0;
                        if (flowFlag) {
                            continue label3;
                        }

                        label5: {
                            if (!flowFlag) {
                                if (cursor == 0) {
                                    break label5;
                                }

                                cursor = world.isAirAt(x + dx, y - 2, z + dz) ? 1 : 0;
                            }

                            if (flowFlag) {
                                return cursor != 0;
                            }

                            if (cursor != 0) {
                                cursor = 0;
                                return cursor != 0;
                            }
                        }

                        ++dz;
                        if (flowFlag) {
                            break;
                        }
                    }

                    ++dx;
                    if (!flowFlag) {
                        continue label2;
                    }
                }

                // The layer loop begins at dy -1 and runs through 0, so the 5×5 fill covers the
                // layer under the sand cell and the sand cell's own layer.
                start = -1;
                break;
            }

            int dy = start;
            label6: while(true) {
                int layerCursor = dy;
                int ringStart;
                label7: while(true) {
                    if (layerCursor <= 0) {
                        ringStart = -2;
                        if (flowFlag) {
                            break;
                        }

                        int fx = ringStart;
                        while(fx <= 2) {
                            layerCursor = -2;
                            if (flowFlag) {
                                continue label7;
                            }

                            int fz = layerCursor;
                            while(true) {
                                if (fz <= 2) {
                                    // setBlockData overwrites what is there, including the sand at
                                    // the centre.
                                    world.setBlockData(x + fx, y + dy, z + fz, Block.NetherFenceBlock.id);
                                    ++fz;
                                    if (flowFlag) {
                                        break;
                                    }

                                    if (!flowFlag) {
                                        continue;
                                    }
                                }

                                ++fx;
                                break;
                            }

                            if (flowFlag) {
                                break;
                            }
                        }

                        ++dy;
                        if (!flowFlag) {
                            continue label6;
                        }
                    }

                    // The centre and its four neighbours at y become BrickBlock, replacing five
                    // cells of the fill just laid. Running the fill after this would cover the
                    // plus.
                    world.setBlockData(x, y, z, Block.BrickBlock.id);
                    world.setBlockData(x - 1, y, z, Block.BrickBlock.id);
                    world.setBlockData(x + 1, y, z, Block.BrickBlock.id);
                    world.setBlockData(x, y, z - 1, Block.BrickBlock.id);
                    world.setBlockData(x, y, z + 1, Block.BrickBlock.id);
                    ringStart = -2;
                    break;
                }

                // ringX and ringZ walk the 5×5 at y+1 but place only edge cells, those with ringX
                // or ringZ equal to -2 or 2, giving 16 cells; for ringX 0 only ringZ -2 and 2 are
                // placed.
                int ringX = ringStart;
                label10: while(true) {
                    int ringCursor = ringX;
                    int bound = 2;
                    int topStart;
                    label11: while(true) {
                        if (ringCursor <= bound) {
                            topStart = -2;
                            if (flowFlag) {
                                break;
                            }

                            int ringZ = topStart;
                            while(ringZ <= 2) {
                                ringCursor = ringX;
                                if (!flowFlag) {
                                    // bound is reused here as the -2 edge value and set back to 2
                                    // at the start of each ringX pass.
                                    bound = -2;
                                    if (flowFlag) {
                                        continue label11;
                                    }

                                    if (ringCursor != bound) {
                                        int edgeX = ringX;
                                        if (!flowFlag) {
                                            if (edgeX != 2) {
                                                int edgeZ = ringZ;
                                                if (!flowFlag && (edgeZ == -2 || !flowFlag && ringZ == 2)) {
                                                    world.setBlockData(x + ringX, y + 1, z + ringZ, Block.NetherFenceBlock.id);
                                                }
                                            } else {
                                                world.setBlockData(x + ringX, y + 1, z + ringZ, Block.NetherFenceBlock.id);
                                            }
                                        }
                                    } else {
                                        world.setBlockData(x + ringX, y + 1, z + ringZ, Block.NetherFenceBlock.id);
                                    }
                                }

                                ++ringZ;
                                if (flowFlag) {
                                    break;
                                }
                            }

                            ++ringX;
                            if (!flowFlag) {
                                continue label10;
                            }
                        }

                        // The four edge midpoints are overwritten with WoodStairsBlock, passing 1
                        // as setBlock's extra argument, which leaves 12 NetherFenceBlock cells in
                        // the ring. These calls must follow the ring loop or the ring would cover
                        // them.
                        world.setBlock(x + 2, y + 1, z, Block.WoodStairsBlock.id, 1);
                        world.setBlock(x - 2, y + 1, z, Block.WoodStairsBlock.id, 1);
                        world.setBlock(x, y + 1, z + 2, Block.WoodStairsBlock.id, 1);
                        world.setBlock(x, y + 1, z - 2, Block.WoodStairsBlock.id, 1);
                        topStart = -1;
                        break;
                    }

                    // topX and topZ run from -1 to 1 at y+4. The centre cell gets NetherFenceBlock
                    // and the other eight cells get WoodStairsBlock with argument 1.
                    int topX = topStart;
                    label13: while(true) {
                        int topCursor = topX;
                        int pillarStart;
                        label14: while(true) {
                            if (topCursor <= 1) {
                                pillarStart = -1;
                                if (flowFlag) {
                                    break;
                                }

                                int topZ = pillarStart;
                                while(topZ <= 1) {
                                    topCursor = topX;
                                    if (flowFlag) {
                                        continue label14;
                                    }

                                    if (!flowFlag) {
                                        if (topCursor == 0) {
                                            int centerZ = topZ;
                                            if (!flowFlag) {
                                                if (centerZ == 0) {
                                                    world.setBlockData(x + topX, y + 4, z + topZ, Block.NetherFenceBlock.id);
                                                    if (flowFlag) {
                                                        world.setBlock(x + topX, y + 4, z + topZ, Block.WoodStairsBlock.id, 1);
                                                    }
                                                } else {
                                                    world.setBlock(x + topX, y + 4, z + topZ, Block.WoodStairsBlock.id, 1);
                                                }
                                            }
                                        } else {
                                            world.setBlock(x + topX, y + 4, z + topZ, Block.WoodStairsBlock.id, 1);
                                        }
                                    }

                                    ++topZ;
                                    if (flowFlag) {
                                        break;
                                    }
                                }

                                ++topX;
                                if (!flowFlag) {
                                    continue label13;
                                }
                            }

                            pillarStart = 1;
                            break;
                        }

                        // pillarY runs from 1 to 3, raising NetherFenceBlock posts at the four
                        // diagonal corners (x±1, z±1) between the ring layer and the cap.
                        int pillarY = pillarStart;
                        boolean placed;
                        while(pillarY <= 3) {
                            world.setBlockData(x - 1, y + pillarY, z - 1, Block.NetherFenceBlock.id);
                            world.setBlockData(x - 1, y + pillarY, z + 1, Block.NetherFenceBlock.id);
                            world.setBlockData(x + 1, y + pillarY, z - 1, Block.NetherFenceBlock.id);
                            placed = world.setBlockData(x + 1, y + pillarY, z + 1, Block.NetherFenceBlock.id);
                            if (flowFlag) {
                                return placed;
                            }

                            ++pillarY;
                            if (flowFlag) {
                                break;
                            }
                        }

                        // Returns true once every placement is done; the results of setBlockData
                        // are not checked.
                        placed = true;
                        return placed;
                    }
                }
            }
        }
    }
}
