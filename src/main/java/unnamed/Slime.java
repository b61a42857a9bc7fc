/*
 * Entity that never despawns, is 2 by 2 in size, turns the block at its position into a snow layer
 * every tick, and explodes when hit in mid-air. It saves nothing to NBT, and size is copied into
 * data watcher slot 8 on every update.
 */
package unnamed;

public class Slime extends Entity
{
	public int	randomId	= 0;

	public int	size;

	public Slime(World world, double x, double y, double z)
	{
		this(world);
		this.setPosition(x, y, z);
	}

	public Slime(World world)
	{
		super(world);
		preventEntitySpawning = true;
		setSize(2F, 2F);
		// setSize(2F, 2F) makes the height 2, so yOffset is 1.
		yOffset = height / 2f;

		size = 5;
		randomId = random.nextInt(100000);
	}

	@Override
	protected boolean canDespawn()
	{
		return false;
	}

	@Override
	protected void entityInit()
	{
		dataWatcher.addObject(8, Integer.valueOf(size));
	}

	@Override
	public void onUpdate()
	{
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;

		randomId++;

		// Pushed every tick so that a changed size, such as 0 after a hit, reaches the watcher.
		dataWatcher.updateObject(8, Integer.valueOf(size));

		int x = MathHelper.floorDouble(posX);
		int y = MathHelper.floorDouble(posY);
		int z = MathHelper.floorDouble(posZ);

		int id = world.getBlockId(x, y, z);

		// Checking the id first avoids a set-and-notify on ticks when the snow layer is already
		// there.
		if (id != Block.SnowLayerBlock.id)
			world.setBlockIdAndNotify(x, y, z, Block.SnowLayerBlock.id);
	}

	@Override
	protected void readEntityFromNBT(NBTTagCompound tag)
	{
	}

	@Override
	protected void writeEntityToNBT(NBTTagCompound tag)
	{
	}

	@Override
	public float getEyeHeight()
	{
		return 0F;
	}

	@Override
	public boolean canBeCollidedWith()
	{
		return true;
	}

	/**
	 * Ignored in water, on the ground and on the client; otherwise the entity dies and explodes.
	 */
	@Override
	public boolean attackEntityFrom(DamageSource source, int par2)
	{
		if (isInWater())
			return false;

		if (onGround || world.clientSide)
			return true;

		size = 0;

		setDead();

		if (!world.clientSide)
		{
			world.createExplosion(null, posX, posY, posZ, 6F, true);
		}
		return true;
	}
}
