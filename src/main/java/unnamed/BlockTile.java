package unnamed;

public class BlockTile extends Block
{
    public BlockTile(int id, int textureIndex)
    {
        super(id, textureIndex, Material.WOOD_PROPS);
        setMaterial(CreativeTab.wood);
    }
}
