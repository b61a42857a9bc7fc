/*
 * Base for blocks that own a tile entity: the subclass's createTileEntity makes one when the block
 * is added, it is removed when the block breaks, and block events are forwarded to it. Both
 * constructors set isLiquid.
 */
package unnamed;

/**
 * A superclass for blocks with a tile entity associated with them
 */
public abstract class BlockWithTileEntity extends Block
{
	protected BlockWithTileEntity (int par1, Material par2Material)
	{
		super(par1, par2Material);
		this.isLiquid = true;
	}

	protected BlockWithTileEntity (int id, int texture, Material material)
	{
		super(id, texture, material);
		this.isLiquid = true;
	}

	@Override
	public void onBlockAdded (World world, int x, int y, int z)
	{
		super.onBlockAdded(world, x, y, z);
		world.setBlockEntity(x, y, z, this.createTileEntity(world));
	}

	@Override
	public void breakBlock (World world, int x, int y, int z, int id, int meta)
	{
		super.breakBlock(world, x, y, z, id, meta);
		world.removeTileEntity(x, y, z);
	}

	public abstract TileEntity createTileEntity (World world);

	@Override
	public void onBlockEventReceived (World world, int x, int y, int z, int id, int value)
	{
		super.onBlockEventReceived(world, x, y, z, id, value);
		TileEntity tileentity = world.getBlockEntity(x, y, z);

		// An event at a position with no tile entity is dropped after the superclass has handled
		// it.
		if (tileentity == null)
		{
			return;
		}
		tileentity.receiveClientEvent(id, value);
	}
}
