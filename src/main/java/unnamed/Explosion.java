/*
 * Computes and applies a blast around a centre point in two phases. calculateExplosion casts rays
 * outward from the centre, and each ray loses strength with distance and with the resistance of
 * the blocks it passes. The block positions it reaches go into affectedBlocks, and entities inside
 * twice the blast radius take damage and knockback. Knocked-back players are also recorded in
 * damagedEntities. affectWorld must run afterwards, because it reads affectedBlocks to play
 * effects, drop and clear blocks and optionally place fire.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Explosion {
	public boolean causesFire = false;
	public boolean damagesTerrain = true;
	/**
	 * Edge length of the ray grid; only the cube's surface cells cast rays, so 16 gives 4096 -
	 * 2744 = 1352 rays.
	 */
	private int samples = 16;
	private Random random = new Random();
	private World world;
	public double x;
	public double y;
	public double z;
	public Entity source;
	public float size;
	/**
	 * Appended to by every calculateExplosion call and read by affectWorld; it is never cleared
	 * here.
	 */
	public List affectedBlocks = new ArrayList();
	
	/**
	 * Keys are Player instances; values are the unreduced push vectors built during
	 * calculateExplosion.
	 */
	private Map damagedEntities = new HashMap();
	
	public Explosion(World world, Entity source, double x, double y, double z, float size) {
        this.world = world;
        this.source = source;
        this.size = size;
        this.x = x;
        this.y = y;
        this.z = z;
    }
	
	public void calculateExplosion() {
		// size is doubled below for the entity search, so the original is kept and restored at the
		// end.
		float origSize = size;
		Set set = new HashSet();
		int j;
		int k;
		int minY;
		double px;
		double py;
		double pz;

		for (int i = 0; i < samples; ++i) {
			for (j = 0; j < samples; ++j) {
				for (k = 0; k < samples; ++k) {
					// rays are only cast from the surface of the sample cube
					if (i == 0 || i == samples - 1 || j == 0 || j == samples - 1 || k == 0 || k == samples - 1) {
						// Maps index 0..15 onto -1..1, e.g. i=0 gives -1, i=15 gives 1 and i=5
						// gives 5/15*2-1 ≈ -0.33.
						double dirX = (float) i / (samples - 1F) * 2F - 1F;
						double dirY = (float) j / (samples - 1F) * 2F - 1F;
						double dirZ = (float) k / (samples - 1F) * 2F - 1F;
						// Normalising makes every step move 0.3 blocks; a corner direction (1,1,1)
						// has length √3 before this.
						double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
						dirX /= length;
						dirY /= length;
						dirZ /= length;
						// Each ray gets 0.7 to 1.3 times size, e.g. 2.8 to 5.2 for size 4.
						float strength = size * (0.7F + world.random.nextFloat() * 0.6F);
						px = x;
						py = y;
						pz = z;
						// Even in air each step costs 0.225, so strength 4 lasts 18 steps and
						// reaches about 5.4 blocks.
						for (float step = 0.3F; strength > 0.0F; strength -= step * 0.75F) {
							int blockX = MathHelper.floorDouble(px);
							int blockY = MathHelper.floorDouble(py);
							int blockZ = MathHelper.floorDouble(pz);
							int blockId = world.getBlockId(blockX, blockY, blockZ);

							if (blockId > 0) {
								Block block = Block.BLOCKS_BY_ID[blockId];
								// The source entity decides resistance when present; otherwise the
								// block reports its own.
								float resistance = source != null ? source.getExplosionResistance(this, block, blockX, blockY, blockZ) : block.getExplosionResistance(source);

								strength -= (resistance + 0.3F) * step;
							}
							// A block is recorded only if the ray still has strength after paying
							// for it, so the block that stops a ray stays.
							if (strength > 0.0F) {
								set.add(new BlockPos(blockX, blockY, blockZ));
							}
							px += dirX * step;
							py += dirY * step;
							pz += dirZ * step;
						}
					}
				}
			}
		}
		affectedBlocks.addAll(set);
		// Entities are affected out to twice the blast size.
		size *= 2.0F;
		// j and k now hold the x bounds of the area searched for entities
		j = MathHelper.floorDouble(x - size - 1.0D);
		k = MathHelper.floorDouble(x + size + 1.0D);
		minY = MathHelper.floorDouble(y - size - 1.0D);
		int maxY = MathHelper.floorDouble(y + size + 1.0D);
		int minZ = MathHelper.floorDouble(z - size - 1.0D);
		int maxZ = MathHelper.floorDouble(z + size + 1.0D);
		List entities = world.getEntitiesWithinBox(source, AxisAlignedBB.obtainPooled().create(j, minY, minZ, k, maxY, maxZ));
		PathPoint center = world.getVecPool().obtain(x, y, z);

		for (int index = 0; index < entities.size(); ++index) {
			Entity entity = (Entity) entities.get(index);
			// Normalised so 0 is the centre and 1 the edge of the doubled radius; anything farther
			// is skipped.
			double distance = entity.getDistance(x, y, z) / size;

			if (distance <= 1.0D) {
				px = entity.posX - x;
				py = entity.posY + entity.getEyeHeight() - y;
				pz = entity.posZ - z;
				double dist = MathHelper.sqrtDouble(px * px + py * py + pz * pz);

				// A zero vector (entity eye exactly at the centre) is skipped so the division
				// below cannot divide by zero.
				if (dist != 0.0D) {
					px /= dist;
					py /= dist;
					pz /= dist;
					double density = world.getBlockDensity(center, entity.boundingBox);
					// Closer and less shielded entities get a larger impact.
					double impact = (1.0D - distance) * density;

					// Uses the doubled size: size 4 (now 8) with impact 0.5 gives
					// (0.25+0.5)/2*8*8+1 = 25 damage.
					entity.attackEntityFrom(DamageSource.explosion, (int) ((impact * impact + impact) / 2.0D * 8.0D * size + 1.0D));
					double knockback = EnchantmentProtection.reduceKnockback(entity, impact);

					entity.motionX += px * knockback;
					entity.motionY += py * knockback;
					entity.motionZ += pz * knockback;

					if (entity instanceof Player) {
						// A later put for the same player replaces the earlier vector.
						damagedEntities.put((Player) entity, world.getVecPool().obtain(px * impact, py * impact, pz * impact));
					}
				}
			}
		}
		// Restored so affectWorld uses the original size for particles.
		size = origSize;
	}

	public void affectWorld(boolean spawnParticles) {
		// Pitch varies randomly between 0.56 and 0.84.
		world.playSound(x, y, z, strings[3], 4.0F, (1.0F + ((world.random.nextFloat() - world.random.nextFloat()) * 0.2F)) * 0.7F);

		if (size >= 2.0F && damagesTerrain) {
			world.spawnParticleAt(strings[0], x, y, z, 1.0D, 0.0D, 0.0D);
		} else {
			world.spawnParticleAt(strings[1], x, y, z, 1.0D, 0.0D, 0.0D);
		}
		if (damagesTerrain) {
			for (Iterator iterator = affectedBlocks.iterator(); iterator.hasNext();) {
				BlockPos pos = (BlockPos) iterator.next();
				int blockX = pos.x;
				int blockY = pos.y;
				int blockZ = pos.z;
				// The id is re-read here because the world may have changed since
				// calculateExplosion.
				int blockId = world.getBlockId(blockX, blockY, blockZ);

				if (spawnParticles) {
					double px = blockX + world.random.nextFloat();
					double py = blockY + world.random.nextFloat();
					double pz = blockZ + world.random.nextFloat();
					double dx = px - x;
					double dy = py - y;
					double dz = pz - z;
					double dist = MathHelper.sqrtDouble(dx * dx + dy * dy + dz * dz);

					dx /= dist;
					dy /= dist;
					dz /= dist;
					// Closer blocks throw faster particles, e.g. dist 2 and size 4 give 0.5/0.6 ≈
					// 0.83 before the 0.3 to 1.3 random scale.
					double speed = 0.5D / (dist / size + 0.1D);

					speed *= world.random.nextFloat() * world.random.nextFloat() + 0.3F;
					dx *= speed;
					dy *= speed;
					dz *= speed;
					world.spawnParticleAt(strings[2], (px + x * 1.0D) / 2.0D, (py + y * 1.0D) / 2.0D, (pz + z * 1.0D) / 2.0D, dx, dy, dz);
					world.spawnParticleAt(strings[4], px, py, pz, dx, dy, dz);
				}
				if (blockId > 0) {
					Block block = Block.BLOCKS_BY_ID[blockId];

					if (block.canDropFromExplosion(this)) {
						// Each destroyed block drops with chance 0.3.
						block.dropBlockAsItemWithChance(world, blockX, blockY, blockZ, world.getBlockMetadata(blockX, blockY, blockZ), 0.3F, 0);
					}
					// The position becomes id 0; neighbours are notified only when the set reports
					// a change.
					if (world.setBlockWithFlags(blockX, blockY, blockZ, 0, 0, world.clientSide)) {
						world.notifyBlockChange(blockX, blockY, blockZ, 0);
					}

					block.onBlockDestroyedByExplosion(world, blockX, blockY, blockZ);
				}
			}
		}
		if (causesFire) {
			// Runs after terrain removal, so cleared positions count as empty; each qualifying
			// spot ignites with chance 1 in 3.
			for (Iterator it = affectedBlocks.iterator(); it.hasNext();) {
				BlockPos pos = (BlockPos) it.next();
				int blockX = pos.x;
				int blockY = pos.y;
				int blockZ = pos.z;
				int blockId = world.getBlockId(blockX, blockY, blockZ);
				int belowId = world.getBlockId(blockX, blockY - 1, blockZ);

				if (blockId == 0 && Block.FULL_CUBE[belowId] && random.nextInt(3) == 0) {
					world.setBlockData(blockX, blockY, blockZ, Block.FireBlock.id);
				}
			}
		}
	}

	/**
	 * Returns the live map, so callers see and can change the same instance.
	 */
	public Map getDamagedEntities() {
		return damagedEntities;
	}

	private static final String[] strings;
	static {
		strings = new String[5];
		strings[0] = "".intern();
		strings[1] = "".intern();
		strings[2] = "".intern();
		strings[3] = "".intern();
		strings[4] = "".intern();
	}
}
