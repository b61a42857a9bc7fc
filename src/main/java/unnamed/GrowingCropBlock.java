package unnamed;

import java.util.Random;

public class GrowingCropBlock extends Block
{
	protected GrowingCropBlock (final int blockId, final int blockTextureIndex)
	{
		super(blockId, blockTextureIndex, Material.CACTUS);
		this.setTickRandomly(true);
		this.setSoundGroup(CreativeTab.DECORATION);
	}

	/**
	 * Grows a new block on top once the metadata reaches 15, up to a stack of three.
	 */
	@Override
	public void updateTick (final World world, final int x, final int y, final int z, final Random random)
	{
		if (world.isAirAt(x, y + 1, z))
		{
			int height;

			for (height = 1; world.getBlockId(x, y - height, z) == this.id; ++height)
			{
				;
			}

			if (height < 3)
			{
				final int meta = world.getBlockMetadata(x, y, z);

				if (meta == 15)
				{
					world.setBlockIdAndNotify(x, y + 1, z, this.id);
					world.setBlockMetadataWithNotify(x, y, z, 0);
				}
				else
				{
					world.setBlockMetadataWithNotify(x, y, z, meta + 1);
				}
			}
		}
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox (final World par1World, final int x, final int y, final int z)
	{
		final float inset = 1F / 16F;
		return AxisAlignedBB.obtainPooled().create(x + inset, y, z + inset, x + 1 - inset, y + 1 - inset, z + 1 - inset);
	}

	@Override
	public AxisAlignedBB getSelectedBoundingBox (final World par1World, final int par2, final int par3, final int par4)
	{
		final float inset = 1F / 16F;
		return AxisAlignedBB.obtainPooled().create(par2 + inset, par3, par4 + inset, par2 + 1 - inset, par3 + 1, par4 + 1 - inset);
	}

	@Override
	public int getTextureFromSide (final int side)
	{
		if (side == 1)
		{
			return this.lightValue - 1;
		}
		if (side == 0)
		{
			return this.lightValue + 1;
		}
		return this.lightValue;
	}

	@Override
	public boolean isOpaqueCube ()
	{
		return false;
	}

	/**
	 * If this block doesn't render as an ordinary block it will return False
	 */
	@Override
	public boolean isNormalCube ()
	{
		return false;
	}

	/**
	 * The type of render function that is called for this block
	 */
	@Override
	public int getRenderType ()
	{
		return 13;
	}

	/**
	 * Checks to see if its valid to put this block at the specified coordinates. Args: world, x, y, z
	 */
	@Override
	public boolean canPlaceBlockAt (final World world, final int x, final int y, final int z)
	{
		return !super.canPlaceBlockAt(world, x, y, z) ? false : this.canBlockStay(world, x, y, z);
	}

	/**
	 * Lets the block know when one of its neighbors changes. Args: x, y, z, neighbor blockID
	 */
	@Override
	public void onNeighborBlockChange (final World world, final int x, final int y, final int z, final int neighborId)
	{
		if (!this.canBlockStay(world, x, y, z))
		{
			this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlockIdAndNotify(x, y, z, 0);
		}
	}

	/**
	 * The block cannot stand beside solid material and needs one of two ground blocks below it.
	 */
	@Override
	public boolean canBlockStay (final World world, final int x, final int y, final int z)
	{
		if (world.getTileState(x - 1, y, z).isSolid())
		{
			return false;
		}

		if (world.getTileState(x + 1, y, z).isSolid())
		{
			return false;
		}

		if (world.getTileState(x, y, z - 1).isSolid())
		{
			return false;
		}

		if (world.getTileState(x, y, z + 1).isSolid())
		{
			return false;
		}

		final int belowId = world.getBlockId(x, y - 1, z);

		return belowId == Block.SandBlock.id || belowId == Block.CactusBlock.id;
	}

	/**
	 * Hurts the given entity by one point.
	 */
	@Override
	public void onEntityCollidedWithBlock (final World world, final int x, final int y, final int z, final Entity entityPlayer)
	{
		entityPlayer.attackEntityFrom(DamageSource.thorns, 1);
	}
}
