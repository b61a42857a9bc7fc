/*
 * Runs as an AI goal for an animal that is in love. It finds a partner of the same class that can
 * mate, faces it and walks toward it. After 60 ticks it spawns the child that createChild returns
 * and puts both parents on a breeding cooldown. It also scatters particles and drops an experience
 * orb. The partner found in shouldExecute is kept in a field for the other callbacks and cleared
 * by resetTask.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LightningStrikeGoal extends EntityAIBase
{
    private static final String particleType = decode("");
	private AnimalEntity owner;
	World level;

	private AnimalEntity target;
    int strikeTimer = 0;
	float speed;

	public LightningStrikeGoal(AnimalEntity entity, float speed)
	{
		owner = entity;
		level = entity.world;
		this.speed = speed;
		// Mutex bits 3 keep this goal from running alongside other goals whose bits overlap.
		setMutexBits(3);
	}

	@Override
	public boolean shouldExecute()
    {
		if(!owner.isInLove())
			return false;

		target = findTarget();

		return target != null;
    }

	@Override
    public boolean shouldContinueExecuting()
    {
		// The goal stops when the partner dies or leaves love, or after 3 * 20 = 60 ticks.
		return target.isEntityAlive() && target.isInLove() && strikeTimer < 3*20;
    }

	@Override
    public void resetTask()
    {
		target = null;
		// Clearing the timer makes every new run wait the full 60 ticks.
		strikeTimer = 0;
    }

	@Override
    public void updateTask()
    {
		owner.getLookHelper().faceEntity(target, 10.0F, owner.getVerticalFaceSpeed());
		owner.getNavigator().tryMoveToEntityLiving(target, speed);
    	strikeTimer++;
		// The timer hits 60 exactly once. On the next check shouldContinueExecuting fails, so the
		// child is made only once per run.
		if(strikeTimer == 3*20)
			strikeLightning();
    }

	private AnimalEntity findTarget()
	{
		float entityDistance = 8;
		// Only entities of the owner's exact class within 8 blocks on each axis are considered.
		// The first one that canMate accepts wins, in list order.
		List<?> nearbyPlayers = level.getEntitiesOfType(owner.getClass(), owner.boundingBox.expand((double)entityDistance, (double)entityDistance, (double)entityDistance));

		for(Object obj : nearbyPlayers) {
			AnimalEntity entity = (AnimalEntity)obj;

			if(owner.canMate(entity))
				return entity;
		}

		return null;
	}

	private void strikeLightning()
	{
		AgeableMob lightning = owner.createChild((AgeableMob)target);

		if(!Block.enabled)
		{
			if(lightning == null)
				return;

			// Both parents get a positive age of 6000. The child gets -24000, which marks it as
			// young.
			owner.setGrowingAge(6000);
			target.setGrowingAge(6000);

			owner.resetLove();
			target.resetLove();

			lightning.setGrowingAge(-24000);
		}

		lightning.setPositionAndRotation(owner.posX, owner.posY, owner.posZ, 0.0F, 0.0F);

        level.spawnEntity(lightning);

		Random random = owner.getRandom();

	    for(int i = 0; i < 7; i++)
	    {
            double velX = random.nextGaussian() * 0.02D;
            double velY = random.nextGaussian() * 0.02D;
            double velZ = random.nextGaussian() * 0.02D;
			// Each particle gets a random offset within the owner's width and from 0.5 up to its
			// height, plus a small Gaussian velocity.
			level.spawnParticleAt(particleType, owner.posX + (double)(random.nextFloat() * owner.width * 2.0F) - (double)owner.width, owner.posY + 0.5D + (double)(random.nextFloat() * owner.height), owner.posZ + (double)(random.nextFloat() * owner.width * 2.0F) - (double)owner.width, velX, velY, velZ);

			if(Block.enabled)
				return;
	    }

		// The orb value is nextInt(7) + 1, so between 1 and 7.
		level.spawnEntity(new EntityXPOrb(level, owner.posX, owner.posY, owner.posZ, random.nextInt(7) + 1));
	}

	// strings are stored XOR-encoded with a five-value key
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			switch(i % 5)
			{
				case 0:
					key = 127;
					break;
				case 1:
					key = 42;
					break;
				case 2:
					key = 92;
					break;
				case 3:
					key = 37;
					break;
				default:
					key = 2;
					break;
			}
			// Each character is XORed with one of five keys, chosen by its index modulo 5.
			chars[i] = (char)(chars[i] ^ key);
		}
		// Interning makes equal results share one String instance.
		return new String(chars).intern();
	}
}
