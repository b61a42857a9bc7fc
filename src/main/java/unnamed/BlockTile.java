package unnamed;

public class BlockTile extends Block
{
    public BlockTile(int id, int textureIndex)
    {
        super(id, textureIndex, BlockProperties.WOOD_PROPS);
        setMaterial(SoundGroup.wood);
    }
}
