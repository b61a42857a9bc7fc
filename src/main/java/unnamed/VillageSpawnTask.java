/*
 * Runs a night-time siege: on some nights it spawns a wave of hostile creatures at the edge of a
 * large village near a player. tick moves state through a per-night roll, a one-time search for a
 * village and an edge point, and then one spawn every third tick until the 20 spawns run out.
 * findSpawnPosition sets village, the spawn point, the count and the cooldown that tick and
 * spawnEntity then use.
 */
package unnamed;

import java.util.Iterator;

public class VillageSpawnTask {

    private World world;
    private boolean hasStarted;
    /**
     * -1 before the first day, 0 during the day, 1 once the night's roll succeeds, 2 when the
     * night is done or skipped.
     */
    private int state;
    private int spawnsRemaining;
    private int cooldown;
    private TrackedSite village;
    /**
     * Edge point of the village chosen by findSpawnPosition; each spawn is scattered around it.
     */
    private int spawnX;
    private int spawnY;
    private int spawnZ;

    public VillageSpawnTask(World world) {
        hasStarted = false;
        state = -1;
        this.world = world;
    }

    public void tick() {
        if (0 != 0) {
            if (state == 2) {
                spawnsRemaining = 100;
                return;
            }
        } else {
            // Daylight resets the cycle, so the roll below happens once per night.
            if (world.isDaytime()) {
                state = 0;
                return;
            } else {
                if (state == 2) {
                    return;
                }

                if (state == 0) {
                    float f = world.getCelestialAngle(0.0F);
                    // Waits for a narrow window of the sky angle, e.g. 0.5005 passes and 0.51 does
                    // not.
                    if (f < 0.5D || f > 0.501D) {
                        return;
                    }

                    // nextInt(10) is 0 one time in ten; that roll starts a wave (state 1), and the
                    // other nine skip the night.
                    state = world.random.nextInt(10) != 0 ? 2 : 1;
                    hasStarted = false;
                    if (state == 2) {
                        return;
                    }
                }
            }
        }

        if (!hasStarted) {
            // A failed search leaves hasStarted false, so the search is retried on the next tick.
            if (!findSpawnPosition()) {
                return;
            }

            hasStarted = true;
        }

        if (cooldown > 0) {
            --cooldown;
        } else {
            // A cooldown of 2 gives one spawn every third tick. After the 20 spawns, state 2 ends
            // the night.
            cooldown = 2;
            if (spawnsRemaining > 0) {
                spawnEntity();
                --spawnsRemaining;
            } else {
                state = 2;
            }

        }
    }

    private boolean findSpawnPosition() {
        boolean pending = Block.enabled;
        Iterator playerIter = world.players.iterator();
        search:

        while (true) {
            while (true) {
                if (!playerIter.hasNext()) {
                    return false;
                }

                Player player = (Player) playerIter.next();
                // Players whose nearest village is missing or too small are skipped: fewer than 10
                // doors, under 20 ticks since the last door was added, or fewer than 20 villagers.
                village = world.zoneManager.findNearest(
                        (int) player.posX, (int) player.posY, (int) player.posZ, 1);
                if (!pending) {
                    if (village == null) {
                        continue;
                    }
                }

                if (!pending) {
                    if (village.getNumDoors() < 10) {
                        continue;
                    }
                }

                if (!pending) {
                    if (village.getTicksSinceLastDoorAdd() < 20) {
                        continue;
                    }
                }

                if (!pending) {
                    if (village.getNumVillagers() < 20) {
                        continue;
                    }
                }

                BlockPos chunkcoordinates = village.getCenter();
                float f = village.getRadius();
                boolean flag = false;

                // pick a point on the village edge that lies in no other village
                for (int i = 0; i < 10; ++i) {
                    // x and z use separate random angles, so each offset is independently up to
                    // 0.9 of the radius. For example, radius 32 with cos 1 gives an x offset of 28
                    // after truncation.
                    spawnX = chunkcoordinates.x + (int) ((double) (MathHelper.cosFast(world.random.nextFloat() * 3.1415927F * 2.0F) * f) * 0.9D);
                    spawnY = chunkcoordinates.y;
                    spawnZ = chunkcoordinates.z + (int) ((double) (MathHelper.sinFast(world.random.nextFloat() * 3.1415927F * 2.0F) * f) * 0.9D);
                    flag = false;
                    Iterator villagesIter = world.zoneManager.getEntries().iterator();
                    if (pending) {
                        break;
                    }

                    while (villagesIter.hasNext()) {
                        TrackedSite village1 = (TrackedSite) villagesIter.next();
                        if (!pending) {
                            if (village1 == village) {
                                continue;
                            }
                        }

                        if (village1.isInRange(spawnX, spawnY, spawnZ)) {
                            boolean b2 = true;
                            flag = b2;
                            if (!pending) {
                                break;
                            }
                        }

                        if (pending) {
                            break;
                        }
                    }

                    // Up to 10 points are tried, and the first one outside every other village is
                    // kept.
                    if (!flag) {
                        break;
                    }

                    if (pending) {
                        break;
                    }
                }

                boolean bool = flag;
                if (pending) {
                    break search;
                }

                // If all 10 points fall inside other villages, the search fails for this tick.
                if (bool) {
                    return false;
                }

                // The point must also allow a spawn nearby, or the loop moves on to the next
                // player.
                PathPoint pathentity = findSpawnLocation(spawnX, spawnY, spawnZ);
                if (pending || pathentity != null) {
                    cooldown = 0;
                    spawnsRemaining = 20;
                    return true;
                }
            }
        }

        return pending;
    }

    private boolean spawnEntity() {
        // A failed spawn still uses up one of the 20 spawns, because tick ignores the result.
        PathPoint pathentity = findSpawnLocation(spawnX, spawnY, spawnZ);
        if (pathentity == null) {
            return false;
        } else {
            SkeletonLikeEntity entityzombie;
            try {
                entityzombie = new SkeletonLikeEntity(world);
                entityzombie.initCreature();
                entityzombie.setPersistent(false);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            entityzombie.setLocationAndAngles(pathentity.xCoord, pathentity.yCoord, pathentity.zCoord, world.random.nextFloat() * 360.0F, 0.0F);
            world.spawnEntity(entityzombie);
            BlockPos chunkcoordinates = village.getCenter();
            // Binds the entity to this village's center and radius.
            entityzombie.setHomeArea(chunkcoordinates.x, chunkcoordinates.y, chunkcoordinates.z, village.getRadius());
            return true;
        }
    }

    private PathPoint findSpawnLocation(int i, int j, int k) {
        for (int l = 0; l < 10; ++l) {
            // Up to 10 random tries within x and z offsets of -8..7 and a y offset of -3..2; each
            // must lie in the village and allow a monster spawn.
            int i1 = i + world.random.nextInt(16) - 8;
            int j1 = j + world.random.nextInt(6) - 3;
            int k1 = k + world.random.nextInt(16) - 8;
            if (village.isInRange(i1, j1, k1) && SpawnHelper.canSpawnAt(EntityTypes.MONSTER, world, i1, j1, k1)) {
                return world.getVecPool().obtain(i1, j1, k1);
            }
        }

        return null;
    }
}
