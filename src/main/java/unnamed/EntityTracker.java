/*
 * Keeps one EntityTrackerEntry per tracked entity and updates which players watch each entry as
 * entities are added, removed and moved. addEntity picks a range, a second int and a flag from the
 * entity's runtime type, and trackEntity caps the range and stores the entry in both a set and an
 * id-keyed map. updateTrackers is meant to run repeatedly: it refreshes every entry against the
 * world's players, then lets each player who moved re-check every other entry. Players take part
 * on both sides, as tracked entities and as watchers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EntityTracker {

    /**
     * The range cap is read once here, so later configuration changes do not reach an existing
     * tracker.
     */
    public EntityTracker(WorldState base) {
        trackers = new HashSet();
        entityToTracker = new IntHashMap();
        world = base;
        viewDistance = base.getServer().getConfigurationManager().getMaxTrackingDistance();
    }

    /**
     * Type checks run top to bottom and the first match wins, so a class passing several tests
     * gets the earlier settings. An entity matching no test is never tracked, and later lookups
     * for it find nothing.
     */
    public void addEntity(Entity entity) {
        if(entity instanceof ServerPlayer) {
            // The player's own entry is registered first. Every other entry is then offered the
            // new player, so the player can start watching entities that were already tracked; the
            // identity check keeps its own entry out of this pass.
            trackEntityDefault(entity, 512, 2);
            ServerPlayer player = (ServerPlayer)entity;
            Iterator iterator1 = trackers.iterator();
            do {
                if(!iterator1.hasNext())
                    break;
                EntityTrackerEntry tracker1 = (EntityTrackerEntry)iterator1.next();
                if(tracker1.trackedEntity != player) {
                    tracker1.updatePlayerEntity(player);
                }
            } while(true);
        } else
            if(entity instanceof EntityFishHook) {
                trackEntity(entity, 64, 5, true);
            } else
                if(entity instanceof EntityArrow) {
                    trackEntity(entity, 64, 20, false);
                } else
                    if(entity instanceof Fireball) {
                        trackEntity(entity, 64, 10, false);
                    } else
                            if(entity instanceof EntitySmoke) {
                                trackEntity(entity, 64, 10, true);
                            } else
                                if(entity instanceof EntityEnderPearl) {
                                    trackEntity(entity, 64, 10, true);
                                } else
                                    if(entity instanceof EyeOfEnder) {
                                        trackEntity(entity, 64, 4, true);
                                    } else
                                        if(entity instanceof RandomSpawnEntity) {
                                            trackEntity(entity, 64, 10, true);
                                        } else
                                            if(entity instanceof ThrownPotion) {
                                                trackEntity(entity, 64, 10, true);
                                            } else
                                                if(entity instanceof ThrownExpBottle) {
                                                    trackEntity(entity, 64, 10, true);
                                                } else
                                                    if(entity instanceof EntityFireworks) {
                                                        trackEntity(entity, 64, 10, true);
                                                    } else
                                                        if(entity instanceof ThrowableEntity) {
                                                            trackEntity(entity, 64, 10, false);
                                                        } else
                                                        if(entity instanceof EntityItem) {
                                                            trackEntity(entity, 64, 20, true);
                                                        } else
                                                            if(entity instanceof ThrownOrb) {
                                                                trackEntity(entity, 80, 3, true);
                                                            } else
                                                                if(entity instanceof EntityBoat) {
                                                                    trackEntity(entity, 80, 3, true);
                                                                } else
                                                                    if(entity instanceof SquidEntity) {
                                                                        trackEntity(entity, 64, 3, true);
                                                                    } else
                                                                        if(entity instanceof HoveringMob) {
                                                                            trackEntity(entity, 80, 3, false);
                                                                        } else
                                                                            if(entity instanceof FlyingCreature) {
                                                                                trackEntity(entity, 80, 3, false);
                                                                            } else
                                                                                if(entity instanceof ConfigBase) {
                                                                                    trackEntity(entity, 80, 3, true);
                                                                                } else
                                                                                    if(entity instanceof BossMob) {
                                                                                        trackEntity(entity, 160, 3, true);
                                                                                    } else
                                                                                        if(entity instanceof SmokeCloudEntity) {
                                                                                            trackEntity(entity, 160, 10, true);
                                                                                        } else
                                                                                            if(entity instanceof FallingBlockEntity) {
                                                                                                trackEntity(entity, 160, 20, true);
                                                                                            } else
                                                                                                if(entity instanceof Unit) {
                                                                                                    // 0x7fffffff is Integer.MAX_VALUE, passed on
                                                                                                    // unchanged as the second int.
                                                                                                    trackEntity(entity, 160, 0x7fffffff, false);
                                                                                                } else
                                                                                                    if(entity instanceof EntityXPOrb) {
                                                                                                        trackEntity(entity, 160, 20, true);
                                                                                                    } else
                                                                                                        if(entity instanceof Slime) {
                                                                                                            // 256 is the largest range in the chain and is cut
                                                                                                            // to viewDistance whenever that is smaller.
                                                                                                            trackEntity(entity, 256, 0x7fffffff, false);
                                                                                                        } else
                                                                                                            if(entity instanceof CarrierEntity) {
                                                                                                                trackEntity(entity, 160, 0x7fffffff, false);
                                                                                                            }
    }

    public void trackEntityDefault(Entity entity, int i, int j) {
        trackEntity(entity, i, j, false);
    }

    /**
     * A range above viewDistance is lowered to it: with viewDistance 128, a request of 160 becomes
     * 128 while 64 stays 64. A second entry for the same entity id throws IllegalStateException
     * before anything changes, so each id has at most one entry. The new entry is updated against
     * world.players at once rather than waiting for updateTrackers.
     */
    public void trackEntity(Entity entity, int i, int j, boolean flag) {
        if(i > viewDistance) {
            i = viewDistance;
        }
        if(entityToTracker.containsKey(entity.entityId)) {
            throw new IllegalStateException(trackingErrorMessage);
        } else {
            EntityTrackerEntry entitytracker = new EntityTrackerEntry(entity, i, j, flag);
            trackers.add(entitytracker);
            entityToTracker.put(entity.entityId, entitytracker);
            entitytracker.updatePlayerEntities(world.players);
            return;
        }
    }

    /**
     * A player is first dropped from every entry, its own included. The entity's own entry is then
     * taken out of the map and the set and sends its destroy packet. An entity without an entry
     * gets null back, and nothing further happens.
     */
    public void untrackEntity(Entity entity) {
        if(entity instanceof ServerPlayer) {
            ServerPlayer entityplayer = (ServerPlayer)entity;
            Iterator iterator1 = trackers.iterator();
            do {
                if(!iterator1.hasNext())
                    break;
                EntityTrackerEntry entitytracker1 = (EntityTrackerEntry)iterator1.next();
                entitytracker1.removeTrackedPlayer(entityplayer);
            } while(true);
        }
        EntityTrackerEntry entitytracker = (EntityTrackerEntry)entityToTracker.remove(entity.entityId);
        if(entitytracker != null) {
            trackers.remove(entitytracker);
            entitytracker.sendDestroyPacket();
        }
    }

    /**
     * The first pass refreshes every entry and collects tracked players whose positionUpdated flag
     * is set, read right after that entry's updatePlayerList call. The second pass offers each
     * collected player to every other entry. For example, 3 moved players and 200 entries give up
     * to 600 updatePlayerEntity calls.
     */
    public void updateTrackers() {
        List list = new ArrayList();
        EntityTrackerEntry entitytracker;
        for(Iterator iterator = trackers.iterator(); iterator.hasNext(); ) {
            entitytracker = (EntityTrackerEntry)iterator.next();
            entitytracker.updatePlayerList(world.players);
            if(entitytracker.positionUpdated && (entitytracker.trackedEntity instanceof ServerPlayer)) {
                list.add((ServerPlayer)entitytracker.trackedEntity);
            }
        }

        // Moved players are handled only after every entry has been refreshed in the first loop.
        for(int i = 0; i < list.size(); i++) {
            ServerPlayer entityplayer = (ServerPlayer)list.get(i);
            Iterator iterator1 = trackers.iterator();
            while(iterator1.hasNext())  {
                EntityTrackerEntry entitytracker1 = (EntityTrackerEntry)iterator1.next();
                if(entitytracker1.trackedEntity != entityplayer) {
                    entitytracker1.updatePlayerEntity(entityplayer);
                }
            }
        }

    }

    /**
     * Sends the packet only to players watching this entity's entry. An entity id with no entry
     * finds nothing, and the packet is dropped.
     */
    public void removePlayer(Entity entity, Packet packet) {
        EntityTrackerEntry entitytracker = (EntityTrackerEntry)entityToTracker.get(entity.entityId);
        if(entitytracker != null) {
            entitytracker.sendPacketToTrackedPlayers(packet);
        }
    }

    /**
     * Same lookup as removePlayer, but sends through sendPacketToTrackedPlayersAndSelf.
     */
    public void addPlayer(Entity entity, Packet packet) {
        EntityTrackerEntry entitytracker = (EntityTrackerEntry)entityToTracker.get(entity.entityId);
        if(entitytracker != null) {
            entitytracker.sendPacketToTrackedPlayersAndSelf(packet);
        }
    }

    /**
     * The forgetPlayer call sits in the for loop's update clause, so it runs once for every entry,
     * the player's own included. All entries stay tracked.
     */
    public void refreshPlayer(ServerPlayer entityplayer) {
        EntityTrackerEntry entitytracker;
        for(Iterator iterator = trackers.iterator(); iterator.hasNext(); entitytracker.forgetPlayer(entityplayer)) {
            entitytracker = (EntityTrackerEntry)iterator.next();
        }

    }

    /**
     * Only entries whose entity's stored chunkCoordX and chunkCoordZ equal the chunk's positions
     * are offered to the player, and the player's own entry is skipped.
     */
    public void updateChunkViewers(ServerPlayer player, Chunk2 chunk) {
        EntityTrackerEntry entitytracker;
        for(Iterator iterator = trackers.iterator(); iterator.hasNext(); ) {
            entitytracker = (EntityTrackerEntry)iterator.next();
            if(entitytracker.trackedEntity != player && entitytracker.trackedEntity.chunkCoordX == chunk.xPosition && entitytracker.trackedEntity.chunkCoordZ == chunk.zPosition) {
                entitytracker.updatePlayerEntity(player);
            }
        }

    }

    private final WorldState world;
    /**
     * Holds the same entries as entityToTracker's values, because trackEntity and untrackEntity
     * change both together. Every loop in this class walks this set.
     */
    private Set trackers;
    /**
     * Keyed by entity.entityId. It is used to find duplicates in trackEntity and for lookups in
     * untrackEntity, removePlayer and addPlayer.
     */
    private IntHashMap entityToTracker;
    private int viewDistance;

    /**
     * Message for the IllegalStateException that trackEntity throws on a duplicate id.
     */
    private static final String trackingErrorMessage;

    static {
        // Each character is XOR-ed with a key chosen by its position modulo 5, and the result is
        // interned.
        char ac[] = "".toCharArray();
        int i = ac.length;
        for(int j = 0; i > j; j++) {
            char c1 = ac[j];
            char c2;
            switch(j % 5) {
                case 0:
                    c2 = '1';
                    break;

                case 1:
                    c2 = '\006';
                    break;

                case 2:
                    c2 = '5';
                    break;

                case 3:
                    c2 = 'F';
                    break;

                default:
                    c2 = '?';
                    break;
            }
            ac[j] = (char)(c1 ^ c2);
        }

        trackingErrorMessage = (new String(ac)).intern();
    }
}
