/*
 * Small projectile, 0.3125 on each side, that never burns, cannot be collided with and ignores all
 * damage. An active flag kept in data watcher slot 10 lowers its motion factor to 0.73 and caps
 * explosion resistance at 0.8. On impact on the server it hurts the hit entity, heals the shooter
 * on a kill, and may add wither by the world's spawnRadius. It then makes a power 1 explosion and
 * removes itself.
 */
package unnamed;

public class SmallMobEntity extends ThrowableEntity {

	public SmallMobEntity(World world) {
		super(world);
		this.setSize(0.3125F, 0.3125F);
	}

	public SmallMobEntity(World world, LivingCreature owner, double motionX, double motionY, double motionZ) {
		super(world, owner, motionX, motionY, motionZ);
		this.setSize(0.3125F, 0.3125F);
	}

	@Override
	protected float getMotionFactor() {
		// When inactive, the superclass motion factor is used.
		return this.isActive()?0.73F:super.getMotionFactor();
	}

	public SmallMobEntity(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		super(world, x, y, z, motionX, motionY, motionZ);
		this.setSize(0.3125F, 0.3125F);
	}

	@Override
	public boolean isBurning() {
		return false;
	}

	@Override
	public float getExplosionResistance(Explosion explosion, Block block, int x, int y, int z) {
		float weight = super.getExplosionResistance(explosion, block, x, y, z);
		// Bedrock and the end portal blocks keep their full resistance. For other blocks an active
		// projectile lowers resistance to at most 0.8, so a value of 3 becomes 0.8 while 0.5 stays
		// 0.5.
		if(this.isActive() && block != Block.BedrockBlock && block != Block.EndPortalBlock && block != Block.EndPortalFrameBlock) {
			weight = Math.min(0.8F, weight);
		}

		return weight;
	}

	@Override
	protected void onImpact(PathTarget hit) {
		boolean enabled = Block.enabled;
		// Returning on the client leaves damage, effects and the explosion to the server.
		if(!enabled && this.world.clientSide) {
			return;
		}

		if(enabled) {
			this.shooter.attackEntityFrom(DamageSource.magic, 5);
			int level = hit.entity instanceof LivingCreature ? 1 : 0;
			if(this.world.spawnRadius == 1) {
				level = 40;
			}

			if(level > 0) {
				((LivingCreature)hit.entity).addPotionEffect(new PotionEffect(Potion.wither.id, 20 * level, 1));
			}
		} else if(hit.entity != null) {
			if(this.shooter != null) {
				// The shooter heals 5 only when the 8 damage landed and the target is no longer
				// alive.
				if(hit.entity.attackEntityFrom(DamageSource.causeMobDamage(this.shooter), 8) && !hit.entity.isEntityAlive()) {
					this.shooter.heal(5);
				}
			} else {
				hit.entity.attackEntityFrom(DamageSource.magic, 5);
			}

			if(hit.entity instanceof LivingCreature) {
				int seconds = 0;
				// spawnRadius 2 gives 10 seconds and 3 gives 40; 0, 1 or values above 3 give no
				// wither. The duration passed is 20 times seconds, so 10 becomes 200.
				if(this.world.spawnRadius > 1) {
					if(this.world.spawnRadius == 2) {
						seconds = 10;
					} else if(this.world.spawnRadius == 3) {
						seconds = 40;
					}
				}

				if(seconds > 0) {
					((LivingCreature)hit.entity).addPotionEffect(new PotionEffect(Potion.wither.id, 20 * seconds, 1));
				}
			}
		}

		// Explosion power is 1 at the projectile's position. The last argument is read from the
		// game rules using the name in soundEvent.
		this.world.createExplosion(this, this.posX, this.posY, this.posZ, 1.0F, false, this.world.getWorldInfo2().getGameRules().getBoolean(soundEvent));
		this.setDead();
	}

	@Override
	public boolean canBeCollidedWith() {
		return false;
	}

	@Override
	public boolean attackEntityFrom(DamageSource source, int amount) {
		return false;
	}

	@Override
	protected void entityInit() {
		// Slot 10 starts at byte 0, so a new projectile is inactive until setActive(true).
		this.dataWatcher.addObject(10, Byte.valueOf((byte)0));
	}

	public boolean isActive() {
		return this.dataWatcher.getWatchableObjectByte(10) == 1;
	}

	public void setActive(boolean active) {
		// Stores 1 or 0, the only values isActive treats as on or off.
		this.dataWatcher.updateObject(10, Byte.valueOf((byte)(active?1:0)));
	}

	// Stored literal is XOR-encoded with a repeating five-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();

		for(int i = 0; i < chars.length; ++i) {
			int key;
			switch(i % 5) {
				case 0:
					key = 2;
					break;
				case 1:
					key = 95;
					break;
				case 2:
					key = 110;
					break;
				case 3:
					key = 60;
					break;
				default:
					key = 45;
					break;
			}

			chars[i] = (char)(chars[i] ^ key);
		}

		return new String(chars).intern();
	}

	private static final String soundEvent = decode("");
}
