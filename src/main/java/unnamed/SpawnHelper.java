/*
 * Spawns mobs around players and scatters creatures over a region. spawnMobsInChunks first fills a
 * shared static map with the chunks within eight chunks of each player. Then, for each entity type
 * under its population cap, it picks one random block in each eligible chunk and tries up to three
 * groups of four nearby positions. Each position is filtered by canSpawnAt, by distance from
 * players and the spawn point, and by the creature's own spawn check. scatterEntities places
 * groups from a biome's creature list at surface height.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class SpawnHelper {

	/**
	 * Maps GridPos to Boolean: false marks chunks where spawning may happen, and true marks chunks
	 * on the outer ring of a player's square.
	 */
	private static HashMap candidateChunkPositions = new HashMap<>();
	protected static final Class[] spawnEntityClasses = new Class[]{Chicken.class, SkeletonLikeEntity.class, SpiderLikeEntity.class};

	/**
	 * Picks a random column in the chunk and a random y below the chunk's top filled segment plus
	 * 15, or below the world height when no chunk is returned.
	 */
	protected static BlockPos randomSpawnPos(World world, int chunkX, int chunkZ) {
		Chunk2 chunk = world.getChunkFromChunkCoords(chunkX, chunkZ);
		int x = chunkX * 16 + world.random.nextInt(16);
		int z = chunkZ * 16 + world.random.nextInt(16);
		int maxY = chunk == null ? world.getHeight() : chunk.getTopFilledSegment() + 16 - 1;
		int y = world.random.nextInt(maxY);
		return new BlockPos(x, y, z);
	}

	/**
	 * Returns the number of creatures counted as spawned. It returns 0 at once when neither
	 * hostile nor peaceful spawning is on.
	 */
	public static final int spawnMobsInChunks(WorldState world, boolean spawnHostile, boolean spawnPeaceful, boolean spawnAnimals) {
		if(!spawnHostile && !spawnPeaceful) {
			return 0;
		}

		// Cleared first so that chunks from an earlier call do not carry over.
		candidateChunkPositions.clear();

		for(int playerIndex = 0; playerIndex < world.players.size(); ++playerIndex) {
			Player player = (Player)world.players.get(playerIndex);
			int chunkX = MathHelper.floorDouble(player.posX / 16.0D);
			int chunkZ = MathHelper.floorDouble(player.posZ / 16.0D);
			// A radius of 8 covers a 17 by 17 square: 289 chunks per player, of which the outer 64
			// form the ring.
			int radius = 8;

			for(int dx = -radius; dx <= radius; ++dx) {
				for(int dz = -radius; dz <= radius; ++dz) {
					// With several players, a chunk that is interior for any of them ends up false
					// even if it lies on another player's ring, because the interior put
					// overwrites and the ring put never does.
					boolean onEdge = dx == -radius || dx == radius || dz == -radius || dz == radius;
					GridPos pos = new GridPos(dx + chunkX, dz + chunkZ);
					// Interior chunks are eligible (false); edge chunks are only marked (true) if not already known
					if(!onEdge) {
						candidateChunkPositions.put(pos, false);
					} else if(!candidateChunkPositions.containsKey(pos)) {
						candidateChunkPositions.put(pos, true);
					}
				}
			}
		}

		int spawnedCount = 0;
		BlockPos spawnPoint = world.getSpawnPoint();
		EntityTypes[] types = EntityTypes.values();

		for(int typeIndex = 0; typeIndex < types.length; ++typeIndex) {
			EntityTypes type = types[typeIndex];
			// The cap grows with the number of mapped chunks, ring chunks included. With one
			// player (289 chunks) and a max count of 70, the type spawns only while its count is
			// at most 70*289/256, which is 79 with integer division.
			if((!type.isPeaceful() || spawnPeaceful) && (type.isPeaceful() || spawnHostile) && (!type.isAnimal() || spawnAnimals)
					&& world.countEntities(type.getCreatureClass()) <= type.getMaxCount() * candidateChunkPositions.size() / 256) {
				Iterator iterator = candidateChunkPositions.keySet().iterator();

				nextChunk:
				while(iterator.hasNext()) {
					GridPos pos = (GridPos)iterator.next();
					// Ring chunks are skipped here; they only raise the cap above.
					if(((Boolean)candidateChunkPositions.get(pos)).booleanValue()) {
						continue;
					}

					BlockPos start = randomSpawnPos(world, pos.x, pos.y);
					int startX = start.x;
					int startY = start.y;
					int startZ = start.z;
					if(world.isSolidBlock(startX, startY, startZ)) {
						continue;
					}

					// The start block's tile state must be exactly the type's spawn material.
					if(world.getTileState(startX, startY, startZ) != type.getSpawnMaterial()) {
						continue;
					}

					int groupCount = 0;

					// Each of the three groups starts again from the chunk's start point and takes
					// up to four steps, each step moving x and z by -5..5.
					for(int group = 0; group < 3; ++group) {
						int x = startX;
						int y = startY;
						int z = startZ;
						int spread = 6;
						SpawnEntry entry = null;

						for(int attempt = 0; attempt < 4; ++attempt) {
							x += world.random.nextInt(spread) - world.random.nextInt(spread);
							y += world.random.nextInt(1) - world.random.nextInt(1);
							z += world.random.nextInt(spread) - world.random.nextInt(spread);
							if(canSpawnAt(type, world, x, y, z)) {
								float spawnX = x + 0.5F;
								float spawnY = y;
								float spawnZ = z + 0.5F;
								// No player may be within 24 blocks. The 576 below is 24 squared,
								// so the spot must also be at least 24 blocks from the world spawn
								// point.
								if(world.getClosestPlayer(spawnX, spawnY, spawnZ, 24.0D) == null) {
									float offsetX = spawnX - spawnPoint.x;
									float offsetY = spawnY - spawnPoint.y;
									float offsetZ = spawnZ - spawnPoint.z;
									if(!(offsetX * offsetX + offsetY * offsetY + offsetZ * offsetZ < 576.0F)) {
										// The spawn entry is picked once per group, at its first
										// valid spot; if none comes back, the group ends.
										if(entry == null) {
											entry = world.pickSpawnEntry(type, x, y, z);
											if(entry == null) {
												break;
											}
										}

										LivingCreature creature;
										try {
											creature = (LivingCreature)entry.entityClass.getConstructor(World.class).newInstance(world);
										} catch (Exception e) {
											e.printStackTrace();
											// A creature class that cannot be built with a World
											// constructor ends the whole pass, returning the count
											// so far.
											return spawnedCount;
										}

										creature.setLocationAndAngles(spawnX, spawnY, spawnZ, world.random.nextFloat() * 360.0F, 0.0F);
										if(creature.getCanSpawnHere()) {
											++groupCount;
											world.spawnEntity(creature);
											afterSpawn(creature, world, spawnX, spawnY, spawnZ);
											// Reaching the creature's per-chunk limit jumps to the
											// next chunk and skips the remaining groups.
											if(groupCount >= creature.getMaxSpawnedInChunk()) {
												continue nextChunk;
											}
										}

										spawnedCount += groupCount;
									}
								}
							}
						}
					}
				}
			}
		}

		return spawnedCount;
	}

	public static boolean canSpawnAt(EntityTypes type, World world, int x, int y, int z) {
		if(type.getSpawnMaterial() == Material.WATER) {
			// Water types need liquid at the spot and below it, and a non-solid block above.
			return world.getTileState(x, y, z).isLiquid() && world.getTileState(x, y - 1, z).isLiquid() && !world.isSolidBlock(x, y + 1, z);
		} else if(!world.isTopSolid(x, y - 1, z)) {
			return false;
		} else {
			int blockBelow = world.getBlockId(x, y - 1, z);
			// Land spawns need a top-solid block below that is not bedrock, a non-solid,
			// non-liquid block at the spot, and a non-solid block above.
			boolean allowedBelow = blockBelow != Block.BedrockBlock.id;
			return allowedBelow && !world.isSolidBlock(x, y, z) && !world.getTileState(x, y, z).isLiquid() && !world.isSolidBlock(x, y + 1, z);
		}
	}

	private static void afterSpawn(LivingCreature creature, World world, float x, float y, float z) {
		creature.initCreature();
	}

	public static void scatterEntities(World world, Biome biome, int originX, int originZ, int width, int depth, Random random) {
		List spawnList = biome.getSpawnableCreatures(EntityTypes.CREATURE);
		if(!spawnList.isEmpty()) {
			// Keeps placing groups while a fresh random draw stays below the biome's spawning
			// chance, so a chance of 0.1 yields any group only 10% of the time.
			while(random.nextFloat() < biome.getSpawningChance()) {
				SpawnEntry entry = (SpawnEntry)WeightedRandom.pick(world.random, spawnList);
				// Group size is uniform from minCount to maxCount inclusive; a range of 4 to 4
				// always gives 4.
				int groupSize = entry.minCount + random.nextInt(1 + entry.maxCount - entry.minCount);
				int x = originX + random.nextInt(width);
				int z = originZ + random.nextInt(depth);
				int startX = x;
				int startZ = z;

				for(int member = 0; member < groupSize; ++member) {
					boolean spawned = false;

					for(int attempt = 0; !spawned && attempt < 4; ++attempt) {
						// y is the precipitation height, so creatures are placed on the surface of
						// each column.
						int y = world.getPrecipitationHeight(x, z);
						if(canSpawnAt(EntityTypes.CREATURE, world, x, y, z)) {
							float spawnX = (float)x + 0.5F;
							float spawnY = (float)y;
							float spawnZ = (float)z + 0.5F;

							LivingCreature creature;
							try {
								creature = (LivingCreature)entry.entityClass.getConstructor(new Class[]{World.class}).newInstance(new Object[]{world});
							} catch (Exception e) {
								e.printStackTrace();
								// continue skips the position move below, so the next attempt
								// retries the same column.
								continue;
							}

							creature.setLocationAndAngles(spawnX, spawnY, spawnZ, random.nextFloat() * 360.0F, 0.0F);
							world.spawnEntity(creature);
							afterSpawn(creature, world, spawnX, spawnY, spawnZ);
							spawned = true;
						}

						x += random.nextInt(5) - random.nextInt(5);

						// After each step, a position outside the region is redrawn around the
						// group's start until it falls back inside.
						for(z += random.nextInt(5) - random.nextInt(5); x < originX || x >= originX + width || z < originZ || z >= originZ + width; z = startZ + random.nextInt(5) - random.nextInt(5)) {
							x = startX + random.nextInt(5) - random.nextInt(5);
						}
					}
				}
			}

		}
	}
}
