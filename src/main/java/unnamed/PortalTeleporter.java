/*
 * Moves an entity to a portal after a dimension change, and builds a portal when none is near.
 * teleport branches on the world's dimension id. For id 1 it flattens an obsidian pad under the
 * entity. Otherwise it calls placeInPortal, and if that finds no portal block it calls
 * createPortal and then placeInPortal again. placeInPortal caches each result under the entity's
 * packed block column, together with the world time of its last use, and removeStalePortals drops
 * entries whose last use is more than 600 older than the time it is given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class PortalTeleporter {
    private final WorldState world;
    private final Random random;
    /**
     * Maps the packed (x, z) block column of an arriving entity to the PortalPosition chosen for
     * it; a hit lets placeInPortal skip its full scan.
     */
    private final LongHashMap portalPositions = new LongHashMap();
    /**
     * Holds the same keys as portalPositions, kept as a list so removeStalePortals can iterate and
     * remove through an Iterator; placeInPortal adds a key only when it stores a new entry.
     */
    private final List portalKeys = new ArrayList();

    public PortalTeleporter(WorldState world) {
        this.world = world;
        // Seeding from the world seed makes the sequence of starting orientations drawn in
        // createPortal repeat for worlds with the same seed.
        random = new Random(world.getWorldSeed());
    }

    public void teleport(Entity entity, double x, double y, double z, float yaw) {
        if (world.dimension.dimensionId == 1) {
            // Clear a small area around the entity and put an obsidian floor under it
            int bx = MathHelper.floorDouble(entity.posX);
            // by is one below the entity's block, so the loop lays obsidian at by - 1, clears by
            // to by + 2, and the entity is then set at by on the new floor.
            int by = MathHelper.floorDouble(entity.posY) - 1;
            int bz = MathHelper.floorDouble(entity.posZ);
            int dirX = 1;
            int dirZ = 0;

            for (int ox = -2; ox <= 2; ++ox) {
                for (int oz = -2; oz <= 2; ++oz) {
                    for (int oy = -1; oy < 3; ++oy) {
                        // With dirX = 1 and dirZ = 0 this reduces to px = bx + oz and pz = bz -
                        // ox, which covers a 5 by 5 square centred on the entity's column.
                        int px = bx + oz * dirX + ox * dirZ;
                        int py = by + oy;
                        int pz = bz + oz * dirZ - ox * dirX;
                        boolean frame = oy < 0;
                        world.setBlockData(px, py, pz, frame ? Block.ObsidianBlock.id : 0);
                    }
                }
            }

            // The entity lands at the integer corner of the cleared column with its pitch reset to
            // zero.
            entity.setLocationAndAngles(bx, by, bz, entity.rotationYaw, 0.0F);
            entity.motionZ = 0.0;
            entity.motionY = 0.0;
            entity.motionX = 0.0;
        } else {
            // When no portal block is in range a new one is built, and the second call finds it by
            // a fresh scan, because the failed call stored nothing in the cache; that second
            // result is not checked.
            if (!placeInPortal(entity, x, y, z, yaw)) {
                this.createPortal(entity);
                this.placeInPortal(entity, x, y, z, yaw);
            }

        }
    }

    /**
     * Moves the entity beside the nearest portal block and turns its horizontal motion and yaw to
     * match the portal; when no portal block is found it returns false and leaves the entity
     * unchanged.
     */
    public boolean placeInPortal(Entity entity, double x, double y, double z, float yaw) {
        int searchRadius = 128;
        // -1 means no candidate has been found yet; every real squared distance is at least 0, and
        // a cache hit sets it to 0 to mark a result.
        double bestDist = -1.0;
        int bestX = 0;
        int bestY = 0;
        int bestZ = 0;
        int ex = MathHelper.floorDouble(entity.posX);
        int ez = MathHelper.floorDouble(entity.posZ);
        // The key is the entity's block column, not the portal's, so later arrivals from the same
        // column reuse this result.
        long key = GridPos.packLong(ex, ez);
        boolean isNew = true;
        int px;
        double px1;
        int py;
        double pz1;
        int pz;
        double py1;
        double dist;
        if (portalPositions.containsKey(key)) {
            PortalPosition pos = (PortalPosition) portalPositions.get(key);
            bestDist = 0.0;
            bestX = pos.x;
            bestY = pos.y;
            bestZ = pos.z;
            // Refreshing the time on each hit keeps removeStalePortals from dropping this entry.
            pos.lastUpdateTime = world.getWorldTime();
            isNew = false;
        } else {
            // Scans a 257 by 257 square of columns, each one from the top of the world down to 0.
            for (px = ex - searchRadius; px <= ex + searchRadius; ++px) {
                px1 = (double) px + 0.5 - entity.posX;

                for (pz = ez - searchRadius; pz <= ez + searchRadius; ++pz) {
                    pz1 = (double) pz + 0.5 - entity.posZ;

                    for (py = world.getHeight() - 1; py >= 0; --py) {
                        if (world.getBlockId(px, py, pz) == Block.PortalBlock.id) {
                            // Walks down to the lowest block of this portal column, so distance
                            // and placement use the portal's bottom; the outer loop then continues
                            // below it.
                            while (world.getBlockId(px, py - 1, pz) == Block.PortalBlock.id) {
                                --py;
                            }

                            py1 = (double) py + 0.5 - entity.posY;
                            dist = px1 * px1 + py1 * py1 + pz1 * pz1;
                            // The strict comparison keeps the first candidate on ties, in scan
                            // order of increasing x, then increasing z, then decreasing height.
                            if (bestDist < 0.0 || dist < bestDist) {
                                bestDist = dist;
                                bestX = px;
                                bestY = py;
                                bestZ = pz;
                            }
                        }
                    }
                }
            }
        }

        if (bestDist >= 0.0) {
            int fx = bestX;
            int fy = bestY;
            int fz = bestZ;
            if (isNew) {
                portalPositions.put(key, new PortalPosition(this, fx, fy, fz, world.getWorldTime()));
                portalKeys.add(Long.valueOf(key));
            }

            double px2 = (double) fx + 0.5;
            double py2 = (double) fy + 0.5;
            double pz2 = (double) fz + 0.5;
            int portalDir = -1;
            // The direction index comes from whichever horizontal neighbour is also a portal
            // block; the checks run in order, so when several match the last wins, giving z + 1
            // priority over z - 1, then x + 1, then x - 1.
            if (world.getBlockId(fx - 1, fy, fz) == Block.PortalBlock.id) {
                portalDir = 2;
            }

            if (world.getBlockId(fx + 1, fy, fz) == Block.PortalBlock.id) {
                portalDir = 0;
            }

            if (world.getBlockId(fx, fy, fz - 1) == Block.PortalBlock.id) {
                portalDir = 3;
            }

            if (world.getBlockId(fx, fy, fz + 1) == Block.PortalBlock.id) {
                portalDir = 1;
            }

            int entityDir = entity.getFacingDirection();
            if (portalDir > -1) {
                int sideDir = Direction.rotateLeft[portalDir];
                int dirX = Direction.offsetX[portalDir];
                int dirZ = Direction.offsetZ[portalDir];
                int sideX = Direction.offsetX[sideDir];
                int sideZ = Direction.offsetZ[sideDir];
                // Each test needs two stacked air blocks: blockedFar looks one step along dir plus
                // one along side, and blockedNear looks only one step along dir.
                boolean blockedFar = !world.isAirAt(fx + dirX + sideX, fy, fz + dirZ + sideZ) || !world.isAirAt(fx + dirX + sideX, fy + 1, fz + dirZ + sideZ);
                boolean blockedNear = !world.isAirAt(fx + dirX, fy, fz + dirZ) || !world.isAirAt(fx + dirX, fy + 1, fz + dirZ);
                if (blockedFar && blockedNear) {
                    // Both exits blocked: try the opposite side of the portal
                    portalDir = Direction.rotateOpposite[portalDir];
                    sideDir = Direction.rotateOpposite[sideDir];
                    dirX = Direction.offsetX[portalDir];
                    dirZ = Direction.offsetZ[portalDir];
                    sideX = Direction.offsetX[sideDir];
                    sideZ = Direction.offsetZ[sideDir];
                    // Shifting the origin back by the new side offset, and moving the target point
                    // by the same amount, keeps both tests relative to the new origin.
                    int shiftedX = fx - sideX;
                    px2 -= (double) sideX;
                    int shiftedZ = fz - sideZ;
                    pz2 -= (double) sideZ;
                    blockedFar = !world.isAirAt(shiftedX + dirX + sideX, fy, shiftedZ + dirZ + sideZ) || !world.isAirAt(shiftedX + dirX + sideX, fy + 1, shiftedZ + dirZ + sideZ);
                    blockedNear = !world.isAirAt(shiftedX + dirX, fy, shiftedZ + dirZ) || !world.isAirAt(shiftedX + dirX, fy + 1, shiftedZ + dirZ);
                }

                float alongSide = 0.5F;
                float alongDir = 0.5F;
                // By default the entity is placed half a block along both offsets. A free far cell
                // with a blocked near cell pushes it a full block sideways, the reverse case keeps
                // it in line, and with both blocked it takes no step along dir.
                if (!blockedFar && blockedNear) {
                    alongSide = 1.0F;
                } else if (blockedFar && !blockedNear) {
                    alongSide = 0.0F;
                } else if (blockedFar && blockedNear) {
                    alongDir = 0.0F;
                }

                px2 += (double) ((float) sideX * alongSide + alongDir * (float) dirX);
                pz2 += (double) ((float) sideZ * alongSide + alongDir * (float) dirZ);
                // Rotate the horizontal motion from the entity's facing to the portal's facing
                float rotXX = 0.0F;
                float rotZZ = 0.0F;
                float rotZX = 0.0F;
                float rotXZ = 0.0F;
                // The four cases form a rotation matrix: the same direction gives identity, the
                // opposite negates both parts, a right turn maps (x, z) to (-z, x), and any other
                // value maps it to (z, -x).
                if (portalDir == entityDir) {
                    rotXX = 1.0F;
                    rotZZ = 1.0F;
                } else if (portalDir == Direction.rotateOpposite[entityDir]) {
                    rotXX = -1.0F;
                    rotZZ = -1.0F;
                } else if (portalDir == Direction.rotateRight[entityDir]) {
                    rotZX = 1.0F;
                    rotXZ = -1.0F;
                } else {
                    rotZX = -1.0F;
                    rotXZ = 1.0F;
                }

                // Vertical motion is left unchanged here; only the branch without a known
                // direction zeroes it.
                double motionX = entity.motionX;
                double motionZ = entity.motionZ;
                entity.motionX = motionX * (double) rotXX + motionZ * (double) rotXZ;
                entity.motionZ = motionX * (double) rotZX + motionZ * (double) rotZZ;
                // Yaw shifts by 90 degrees per step between the two directions; for example, yaw
                // 10 with entityDir 1 and portalDir 3 becomes 10 - 90 + 270 = 190.
                entity.rotationYaw = yaw - (float) (entityDir * 90) + (float) (portalDir * 90);
            } else {
                // Without a neighbouring portal block no direction is known, so the entity is only
                // placed and stopped.
                entity.motionZ = 0.0;
                entity.motionY = 0.0;
                entity.motionX = 0.0;
            }

            // Uses the yaw set above when a direction was found, and keeps the current pitch.
            entity.setLocationAndAngles(px2, py2, pz2, entity.rotationYaw, entity.rotationPitch);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a 4 by 5 obsidian frame filled with portal blocks near the entity. It tries first for
     * a site with a solid floor and room beside the portal, then for one that fits the frame only,
     * and finally forces a site at the entity's column. It always returns true.
     */
    public boolean createPortal(Entity entity) {
        int radius = 16;
        double bestDist = -1.0;
        int cx = MathHelper.floorDouble(entity.posX);
        int cy = MathHelper.floorDouble(entity.posY);
        int cz = MathHelper.floorDouble(entity.posZ);
        int bestX = cx;
        int bestY = cy;
        int bestZ = cz;
        int bestDir = 0;
        // Each site tries orientations from this random index onward, and because equal distances
        // keep the first valid one, the start decides which orientation wins at a site.
        int startDir = random.nextInt(4);

        // Look for a spot above solid ground with room for the portal and a platform beside it
        for (int ix = cx - radius; ix <= cx + radius; ++ix) {
            double dxa = (double) ix + 0.5 - entity.posX;

            for (int iz = cz - radius; iz <= cz + radius; ++iz) {
                double dza = (double) iz + 0.5 - entity.posZ;

                for (int iy = world.getHeight() - 1; iy >= 0; --iy) {
                    if (world.isAirAt(ix, iy, iz)) {
                        // Descends to the lowest air block of the run, so the site sits directly
                        // on what lies below it, or on height 0; the outer loop then continues
                        // beneath it.
                        while (iy > 0 && world.isAirAt(ix, iy - 1, iz)) {
                            --iy;
                        }

                        directions:
                        for (int dir = startDir; dir < startDir + 4; ++dir) {
                            // For dir % 4 of 0 to 3 this gives (sideA, sideB) of (0, 1), (1, 0),
                            // (0, -1) and (-1, 0).
                            int sideA = dir % 2;
                            int sideB = 1 - sideA;
                            if (dir % 4 >= 2) {
                                sideA = -sideA;
                                sideB = -sideB;
                            }

                            for (int i = 0; i < 3; ++i) {
                                for (int j = 0; j < 4; ++j) {
                                    for (int k = -1; k < 4; ++k) {
                                        // j spans the portal width from -1 to 2, i goes 0 to 2
                                        // blocks to one side, and k runs from the floor at -1 up
                                        // to 3, so each cell of the 4 by 3 footprint needs a solid
                                        // floor and four air blocks above it.
                                        int px = ix + (j - 1) * sideA + i * sideB;
                                        int py = iy + k;
                                        int pz = iz + (j - 1) * sideB - i * sideA;
                                        if (k < 0 && !world.getTileState(px, py, pz).isSolid() || k >= 0 && !world.isAirAt(px, py, pz)) {
                                            // The labeled break leaves the whole direction loop,
                                            // so a failed check at one orientation also skips the
                                            // remaining orientations for this site.
                                            break directions;
                                        }
                                    }
                                }
                            }

                            // This is the squared distance to the block centre; every valid
                            // orientation at a site gives the same value, so only the first one is
                            // kept.
                            double dya = (double) iy + 0.5 - entity.posY;
                            double distSq = dxa * dxa + dya * dya + dza * dza;
                            if (bestDist < 0.0 || distSq < bestDist) {
                                bestDist = distSq;
                                bestX = ix;
                                bestY = iy;
                                bestZ = iz;
                                bestDir = dir % 4;
                            }
                        }
                    }
                }
            }
        }

        if (bestDist < 0.0) {
            // Nothing found: accept a spot that only fits the portal itself
            for (int ix = cx - radius; ix <= cx + radius; ++ix) {
                double dxa = (double) ix + 0.5 - entity.posX;

                for (int iz = cz - radius; iz <= cz + radius; ++iz) {
                    double dza = (double) iz + 0.5 - entity.posZ;

                    for (int iy = world.getHeight() - 1; iy >= 0; --iy) {
                        if (world.isAirAt(ix, iy, iz)) {
                            while (iy > 0 && world.isAirAt(ix, iy - 1, iz)) {
                                --iy;
                            }

                            directions:
                            for (int dir = startDir; dir < startDir + 2; ++dir) {
                                int sideA = dir % 2;
                                int sideB = 1 - sideA;

                                for (int j = 0; j < 4; ++j) {
                                    for (int k = -1; k < 4; ++k) {
                                        int px = ix + (j - 1) * sideA;
                                        int py = iy + k;
                                        int pz = iz + (j - 1) * sideB;
                                        if (k < 0 && !world.getTileState(px, py, pz).isSolid() || k >= 0 && !world.isAirAt(px, py, pz)) {
                                            break directions;
                                        }
                                    }
                                }

                                double dya = (double) iy + 0.5 - entity.posY;
                                double distSq = dxa * dxa + dya * dya + dza * dza;
                                if (bestDist < 0.0 || distSq < bestDist) {
                                    bestDist = distSq;
                                    bestX = ix;
                                    bestY = iy;
                                    bestZ = iz;
                                    bestDir = dir % 2;
                                }
                            }
                        }
                    }
                }
            }
        }

        int portalX = bestX;
        int portalY = bestY;
        int portalZ = bestZ;
        // Recomputes the width and depth offsets from the chosen orientation, using the same rule
        // as the first search.
        int sideA = bestDir % 2;
        int sideB = 1 - sideA;
        if (bestDir % 4 >= 2) {
            sideA = -sideA;
            sideB = -sideB;
        }

        if (bestDist < 0.0) {
            // Still nothing: clamp the height and carve out room above an obsidian platform
            if (bestY < 70) {
                bestY = 70;
            }

            if (bestY > world.getHeight() - 10) {
                bestY = world.getHeight() - 10;
            }

            portalY = bestY;

            for (int i = -1; i <= 1; ++i) {
                for (int j = 1; j < 3; ++j) {
                    for (int k = -1; k < 3; ++k) {
                        // Clears a 3 by 2 by 3 block of air over an obsidian floor at portalY - 1,
                        // covering the two inner portal columns (j of 1 and 2) and one block on
                        // each side of the portal plane.
                        int px = portalX + (j - 1) * sideA + i * sideB;
                        int py = portalY + k;
                        int pz = portalZ + (j - 1) * sideB - i * sideA;
                        boolean frame = k < 0;
                        world.setBlockData(px, py, pz, frame ? Block.ObsidianBlock.id : 0);
                    }
                }
            }
        }

        for (int pass = 0; pass < 4; ++pass) {
            // All 20 frame and portal blocks are written while suspended is set, and each
            // position's change is notified only after it is cleared.
            world.suspended = true;

            for (int j = 0; j < 4; ++j) {
                for (int k = -1; k < 4; ++k) {
                    int px = portalX + (j - 1) * sideA;
                    int py = portalY + k;
                    int pz = portalZ + (j - 1) * sideB;
                    // Outer columns j of 0 and 3 and rows k of -1 and 3 form the obsidian frame,
                    // leaving an interior of portal blocks 2 wide and 3 tall.
                    boolean frame = j == 0 || j == 3 || k == -1 || k == 3;
                    world.setBlockData(px, py, pz, frame ? Block.ObsidianBlock.id : Block.PortalBlock.id);
                }
            }

            world.suspended = false;

            for (int j = 0; j < 4; ++j) {
                for (int k = -1; k < 4; ++k) {
                    int px = portalX + (j - 1) * sideA;
                    int py = portalY + k;
                    int pz = portalZ + (j - 1) * sideB;
                    world.notifyBlockChange(px, py, pz, world.getBlockId(px, py, pz));
                }
            }
        }

        return true;
    }

    public void removeStalePortals(long time) {
        // Runs only on multiples of 100; at time 1200 the cutoff is 600, so an entry last used at
        // 599 is dropped and one used at 600 is kept.
        if (time % 100L == 0L) {
            Iterator iterator = portalKeys.iterator();
            long cutoff = time - 600L;

            while (iterator.hasNext()) {
                Long key = (Long) iterator.next();
                PortalPosition pos = (PortalPosition) portalPositions.get(key);
                // Removing through the iterator keeps the list and the map in step while
                // portalKeys is being iterated.
                if (pos == null || pos.lastUpdateTime < cutoff) {
                    iterator.remove();
                    portalPositions.remove(key);
                }
            }
        }
    }
}
