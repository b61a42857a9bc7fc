/*
 * A plain rock-material block with a texture index and no behaviour beyond Block's.
 */
package unnamed;

public class BlockTile extends Block
{
    public BlockTile(int id, int textureIndex)
    {
        super(id, textureIndex, Material.ROCK);
        setSoundGroup(CreativeTab.BUILDING);
    }
}
