/*
 * Flies a small entity toward a chosen point and then removes it after a fixed lifetime. setTarget
 * picks the point, resets the lifetime and decides whether an item will drop. Each onUpdate moves
 * the entity by its motion, turns it to face that motion and eases the motion toward the target.
 * It also leaves a trail of particles. On the server, once the lifetime runs out, the entity is
 * removed and either drops an ender-eye item or plays a world effect.
 */
package unnamed;

public class EyeOfEnder extends Entity
{
	public int ticksAlive;
	private double targetX;
	private double targetY;
	private double targetZ;
	private int lifeTicks;
	private boolean dropItem;

	/**
	 * Particle names for the trail: index 1 is used when the entity is in water, index 0
	 * otherwise.
	 */
	private static final String[] soundEvents = new String[] { decode(""), decode("") };

	public EyeOfEnder(World world)
	{
		super(world);
		ticksAlive = 0;
		setSize(0.25F, 0.25F);
	}

	@Override
	protected void entityInit()
	{
	}

	@Override
	public boolean isInRangeToRenderDist(double distanceSq)
	{
		// The box is 0.25 on each edge, so the limit is 0.25 * 4 * 64 = 64 blocks. It is squared
		// to match the squared distance passed in.
		double size = boundingBox.getAverageEdgeLength() * 4D * 64D;
		return distanceSq < size * size;
	}

	public EyeOfEnder(World world, double x, double y, double z)
	{
		super(world);
		ticksAlive = 0;
		lifeTicks = 0;
		setSize(0.25F, 0.25F);
		setPosition(x, y, z);
		yOffset = 0.0F;
	}

	/**
	 * A target more than 12 blocks away horizontally is replaced by the point 12 blocks along the
	 * same direction, 8 above the current height. For example, a target 30 east becomes 12 east, Y
	 * + 8.
	 */
	public void setTarget(double targetX, int targetY, double targetZ)
	{
		double dX = targetX - posX;
		double dZ = targetZ - posZ;
		float hDist = MathHelper.sqrtDouble(dX * dX + dZ * dZ);
		if(hDist > 12F)
		{
			this.targetX = posX + (dX / (double)hDist) * 12D;
			this.targetZ = posZ + (dZ / (double)hDist) * 12D;
			this.targetY = posY + 8D;
		} else
		{
			this.targetX = targetX;
			this.targetY = targetY;
			this.targetZ = targetZ;
		}
		lifeTicks = 0;
		// nextInt(5) > 0 holds for 1 to 4, so an item drops in four out of five flights.
		dropItem = random.nextInt(5) > 0;
	}

	@Override
	public void setVelocity(double motionX, double motionY, double motionZ)
	{
		this.motionX = motionX;
		this.motionY = motionY;
		this.motionZ = motionZ;
		// Angles are set only while both previous angles are still zero, so only the first
		// velocity sets the starting facing. The 180/pi factor converts radians to degrees.
		if(prevRotationPitch == 0.0F && prevRotationYaw == 0.0F)
		{
			float hDist = MathHelper.sqrtDouble(motionX * motionX + motionZ * motionZ);
			prevRotationYaw = rotationYaw = (float)((Math.atan2(motionX, motionZ) * 180D) / 3.1415927410125732D);
			prevRotationPitch = rotationPitch = (float)((Math.atan2(motionY, hDist) * 180D) / 3.1415927410125732D);
		}
	}

	@Override
	public void onUpdate()
	{
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		// The previous position is saved before moving so rendering can interpolate between ticks.
		super.onUpdate();
		posX += motionX;
		posY += motionY;
		posZ += motionZ;
		float hDist = MathHelper.sqrtDouble(motionX * motionX + motionZ * motionZ);
		rotationYaw = (float)((Math.atan2(motionX, motionZ) * 180D) / 3.1415927410125732D);
		rotationPitch = (float)((Math.atan2(motionY, hDist) * 180D) / 3.1415927410125732D);
		// bring the previous angles within 180 degrees of the current ones, then ease towards them
		rotation:
		{
			lowerYaw:
			{
				while((rotationPitch - prevRotationPitch) < -180F)
				{
					prevRotationPitch -= 360F;
					if(Block.enabled)
						break;
				}
				while((rotationPitch - prevRotationPitch) >= 180F)
				{
					prevRotationPitch += 360F;
					if(Block.enabled)
						break lowerYaw;
				}
				while((rotationYaw - prevRotationYaw) < -180F)
				{
					prevRotationYaw -= 360F;
					if(Block.enabled)
						break rotation;
				}
			}
			while((rotationYaw - prevRotationYaw) >= 180F)
			{
				prevRotationYaw += 360F;
				if(Block.enabled)
					break rotation;
			}

			// Each tick the angle closes 20% of the gap to the motion direction. For example, from
			// 0 toward 50 it becomes 10.
			rotationPitch = prevRotationPitch + (rotationPitch - prevRotationPitch) * 0.2F;
			rotationYaw = prevRotationYaw + (rotationYaw - prevRotationYaw) * 0.2F;
		}
		if(Block.enabled || !world.clientSide)
		{
			double distX = targetX - posX;
			double distZ = targetZ - posZ;
			float horizontalDistance = (float)Math.sqrt(distX * distX + distZ * distZ);
			float dirToTarget = (float)Math.atan2(distZ, distX);
			// Horizontal speed changes by 0.25% of the gap between current speed and distance to
			// the target. For example, speed 0.5 with 10.5 blocks left gives 0.5 + 10 * 0.0025 =
			// 0.525.
			double speed = (double)hDist + (double)(horizontalDistance - hDist) * 0.0025D;
			if(Block.enabled)
			{
				if(horizontalDistance < 1.0F)
					motionY += (1.0D - motionY) * 0.014999999664723873D;
				motionY += (-1D - motionY) * 0.014999999664723873D;
			} else
			{
				if(horizontalDistance < 1.0F)
				{
					// Inside one block of the target, both horizontal speed and vertical motion
					// are damped by 0.8 each tick.
					speed *= 0.8D;
					motionY *= 0.8D;
				}
				motionX = Math.cos(dirToTarget) * speed;
				motionZ = Math.sin(dirToTarget) * speed;
				// Vertical motion moves 1.5% of the way toward +1 below the target height or
				// toward -1 above it. For example, from 0 it becomes 0.015.
				if(posY < targetY)
					motionY += (1.0D - motionY) * 0.014999999664723873D;
				else
					motionY += (-1D - motionY) * 0.014999999664723873D;
			}
		}
		float bias = 0.25F;
		if(!Block.enabled && isInWater())
		{
			for(int i = 0; i < 4; i++)
			{
				// Particles start a quarter of a step behind the entity; in water four are spawned
				// per tick.
				world.spawnParticleAt(soundEvents[1], posX - motionX * (double)bias, posY - motionY * (double)bias, posZ - motionZ * (double)bias, motionX, motionY, motionZ);
			}

		} else
		{
			// Out of water, a single particle is spawned half a block lower, with up to 0.3 of
			// random horizontal offset.
			world.spawnParticleAt(soundEvents[0], (posX - motionX * (double)bias) + (random.nextDouble() * 0.59999999999999998D) - 0.29999999999999999D, (posY - motionY * (double)bias) - 0.5D, (posZ - motionZ * (double)bias) + (random.nextDouble() * 0.59999999999999998D) - 0.29999999999999999D, motionX, motionY, motionZ);
		}
		if(!Block.enabled)
		{
			if(world.clientSide)
				return;
			setPosition(posX, posY, posZ);
			// The lifetime counts only on the server. The entity is removed on the tick the
			// counter reaches 81.
			lifeTicks++;
			if(lifeTicks <= 80)
				return;
			if(world.clientSide)
				return;
			setDead();
			if(dropItem)
			{
				// Returning here skips the world effect, so a flight that drops an item plays no
				// effect.
				world.spawnEntity(new EntityItem(world, posX, posY, posZ, new ItemStack(Item.enderEye)));
				return;
			}
		} else if(world.clientSide)
		{
			world.spawnEntity(new EntityItem(world, posX, posY, posZ, new ItemStack(Item.enderEye)));
		}
		world.playAuxSFXAtEntity(2003, (int)Math.round(posX), (int)Math.round(posY), (int)Math.round(posZ), 0);
	}

	/**
	 * Nothing is saved or loaded, so target, lifetime and drop choice do not survive a reload.
	 */
	@Override
	public void readEntityFromNBT(NBTTagCompound tag)
	{
	}

	@Override
	public void writeEntityToNBT(NBTTagCompound tag)
	{
	}

	@Override
	public float getShadowSize()
	{
		return 0.0F;
	}

	@Override
	public float getBrightness(float partialTicks)
	{
		return 1.0F;
	}

	@Override
	public int getBrightnessForRender(float partialTicks)
	{
		return 0xf000f0;
	}

	@Override
	public boolean canAttackWithItem()
	{
		return false;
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
					key = 49;
					break;
				case 1:
					key = 102;
					break;
				case 2:
					key = 3;
					break;
				case 3:
					key = 120;
					break;
				default:
					key = 44;
					break;
			}
			// Each character is XORed with one of five keys, chosen by its index modulo 5.
			chars[i] = (char)(chars[i] ^ key);
		}
		// Interning makes equal results share one String instance.
		return new String(chars).intern();
	}
}
