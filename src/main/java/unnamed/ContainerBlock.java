/*
 * A non-opaque block with hardness 3 that uses a TileEntityFurnace as its tile entity and, when
 * activated, hands that tile entity to the player's station handler.
 */
package unnamed;

public class ContainerBlock extends BlockWithTileEntity
{
    public ContainerBlock(int id)
    {
        super(id, 41, Material.GLASS);
        this.setHardness(3.0F);
        this.setSoundGroup(CreativeTab.MISC);
    }

    @Override
    public TileEntity createTileEntity(World world)
    {
        return new TileEntityFurnace();
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float xOffset, float yOffset, float zOffset)
    {
        // On the client with Block.enabled false, activation counts as handled without looking up
        // the tile entity; every other path also returns true.
        if (!Block.enabled && world.clientSide)
        {
            return true;
        }
        else
        {
            TileEntityFurnace furnace = (TileEntityFurnace)world.getBlockEntity(x, y, z);

            if (furnace != null)
            {
                player.onStationEvent(furnace);
            }

            return true;
        }
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean isNormalCube()
    {
        return false;
    }

    @Override
    public int getRenderType()
    {
        return 34;
    }
}
