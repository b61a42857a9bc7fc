/*
 * A thrown projectile that, on impact, deals zero damage to any entity it hits and sometimes
 * spawns young PassiveLivestock on the server. It shows eight particles on every side and is
 * removed by the server.
 */
package unnamed;

public class RandomSpawnEntity extends ThrowableEntity
{
	private static final String particleName;
	static
	{
		char[] c = "".toCharArray();
		for (int j=0;j<c.length;j++)
			c[j] ^= new int[]{11,58,15,118,56}[j%5];
		particleName = new String(c).intern();
	}
	public RandomSpawnEntity(World world)
	{
		super(world);
	}

	public RandomSpawnEntity(World world, LivingCreature thrower)
	{
		super(world, thrower);
	}

	public RandomSpawnEntity(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	@Override
	protected void onImpact(PathTarget target)
	{
		if (target.entity != null)
		{
			// Zero damage still registers a hit with the thrower as source.
			target.entity.attackEntityFrom(DamageSource.thrown(this, this.getThrower()), 0);
		}

		if (!this.world.clientSide)
		{
			// One impact in 8 spawns; of those, one in 32 spawns four, so four appear on 1 impact
			// in 256.
			if (this.random.nextInt(8) == 0)
			{
				int i = 1;

				if (this.random.nextInt(32) == 0)
				{
					i = 4;
				}

				for (int j = 0; j < i; ++j)
				{
					PassiveLivestock entityvillager = new PassiveLivestock(this.world);
					entityvillager.setGrowingAge(-24000);
					entityvillager.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
					this.world.spawnEntity(entityvillager);
				}
			}
		}

		for (int k = 0; k < 8; ++k)
		{
			// Outside the side check, so the particle calls run on both client and server.
			this.world.spawnParticleAt(particleName, this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D);
		}
	
		if (!this.world.clientSide)
		{
			this.setDead();
		}
	}
}
