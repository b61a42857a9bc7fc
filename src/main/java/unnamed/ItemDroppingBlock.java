/*
 * Defines a block that is neither opaque nor a normal cube and has no collision box. It calls
 * setInWeb on any entity that collides with it, renders with type 1, drops Item.string and allows
 * silk harvesting.
 */
package unnamed;

import java.util.Random;

public class ItemDroppingBlock extends Block
{
    public ItemDroppingBlock(final int id, final int textureIndex) {
        super(id, textureIndex, Material.WEB);
        this.setSoundGroup(CreativeTab.DECORATION);
    }

    @Override
    public void onEntityCollidedWithBlock(final World world, final int x, final int y, final int z, final Entity entity) {
        entity.setInWeb();
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(final World world, final int i, final int j, final int k) {
        return null;
    }

    @Override
    public int getRenderType() {
        return 1;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public int idDropped(final int metadata, final Random random, final int extra) {
        return Item.string.itemId;
    }

    @Override
    protected boolean canSilkHarvest() {
        return true;
    }
}
