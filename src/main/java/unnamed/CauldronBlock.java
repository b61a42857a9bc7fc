/*
 * Models a cauldron whose fill level, 0 to 3, is kept in the block's metadata and read on every
 * interaction. A water bucket sets the level to 3. A glass bottle takes one level and gives a
 * potion item. Dyeable armour has its dye removed at the cost of one level. Weather updates can
 * add one level. The collision shape is a floor plus four walls, each added by briefly resizing
 * the block's bounds, which are then reset to a full cube.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class CauldronBlock extends Block
{

    /**
     * Picks a fixed texture index from the first argument alone: 1 and 0 each get their own index
     * and every other value shares a third. The second argument is ignored.
     */
    @Override
    public int getTexture(int i, int j)
    {
        if (i == 1)
        {
            return 138;
        }
        if (i == 0)
        {
            return 155;
        } else
        {
            return 154;
        }
    }

    public CauldronBlock(int i)
    {
        super(i, Material.IRON);
        lightValue = 154;
    }

    // Collision detection for cauldron
    @Override
    public void addCollisionBoxesToList(World world, int i, int j, int k, AxisAlignedBB axisalignedbb, List list, Entity entity)
    {
        // setBlockBounds changes the block's single shared box, so each super call registers the
        // box set just before it. The boxes are a floor 0.3125 high, then walls 0.125 thick at low
        // x, low z, high x and high z.
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.3125F, 1.0F);
        super.addCollisionBoxesToList(world, i, j, k, axisalignedbb, list, entity);
        float f = 0.125F;
        setBlockBounds(0.0F, 0.0F, 0.0F, f, 1.0F, 1.0F);
        super.addCollisionBoxesToList(world, i, j, k, axisalignedbb, list, entity);
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, f);
        super.addCollisionBoxesToList(world, i, j, k, axisalignedbb, list, entity);
        setBlockBounds(1.0F - f, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        super.addCollisionBoxesToList(world, i, j, k, axisalignedbb, list, entity);
        setBlockBounds(0.0F, 0.0F, 1.0F - f, 1.0F, 1.0F, 1.0F);
        super.addCollisionBoxesToList(world, i, j, k, axisalignedbb, list, entity);
        // Restores the full cube; without it the block would keep the last wall's box for any
        // later bounds query.
        setBlockBoundsForItemRender();
    }

    @Override
    public void setBlockBoundsForItemRender()
    {
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Reports itself as neither opaque nor a normal cube, which matches the hollow shape built
     * from a floor and four walls.
     */
    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public int getRenderType()
    {
        return 24;
    }

    @Override
    public boolean isNormalCube()
    {
        return false;
    }

    // Handle interaction between the player and the cauldron
    @Override
    public boolean onBlockActivated(World world, int i, int j, int k, Player entityplayer, int l, float f, float f1, float f2)
    {
        // Nothing to do in a remote world
        if (world.clientSide)
        {
            return true;
        }
        // Every path below returns true, so the click counts as handled even when the held item
        // does nothing here.
        ItemStack itemstack = entityplayer.inventory.getCurrentItem();
        if (itemstack == null)
        {
            return true;
        }
        // Cauldron fill level
        int i1 = world.getBlockMetadata(i, j, k);

        // Compare item with filled bucket
        if (itemstack.itemId == Item.bucketWater.itemId)
        {
            // Fills only below level 3; a full cauldron leaves the bucket unchanged. In creative
            // mode the water bucket stays in hand.
            if (i1 < 3)
            {
                if (!entityplayer.abilities.isCreativeMode)
                {
                    // Give back an empty bucket
                    entityplayer.inventory.setInventorySlotContents(entityplayer.inventory.currentItem, new ItemStack(Item.bucketEmpty));
                }
                // Fill cauldron
                world.setBlockMetadataWithNotify(i, j, k, 3);
            }
            return true;
        }
        // Compare item with empty bottle
        if (itemstack.itemId == Item.glassBottle.itemId)
        {
            // With level 0 the bottle is not used and nothing changes.
            if (i1 <= 0)
            {
                return true;
            }
            // One potion with damage value 0 is made per bottle.
            ItemStack itemstack1 = new ItemStack(Item.potion, 1, 0);
            // Drop the filled bottle if it does not fit in the inventory
            if (!entityplayer.inventory.addItemStack(itemstack1))
            {
                // Dropped at the horizontal centre, 1.5 above the block's base, so it appears half
                // a block above the top.
                world.spawnEntity(new EntityItem(world, i + 0.5, j + 1.5, k + 0.5, itemstack1));
            } else
            if (entityplayer instanceof Entity)
            {
                ((Entity)entityplayer).sendContainerToPlayer(entityplayer.defaultMoveController);
            }
            // Use up one empty bottle
            itemstack.count--;
            // A stack of 1 goes to 0 here, and the slot is set to null rather than left holding an
            // empty stack.
            if (itemstack.count <= 0)
            {
                entityplayer.inventory.setInventorySlotContents(entityplayer.inventory.currentItem, null);
            }
            // Lower the fill level by one
            world.setBlockMetadataWithNotify(i, j, k, i1 - 1);

            return true;
        }
        // Armour is handled only while water is present. Only dyeable armour loses its dye and one
        // level, e.g. level 2 becomes 1. Any other armour falls through to the final return with
        // no change.
        if (i1 > 0 && (itemstack.getItem() instanceof ItemArmor))
        {
            ItemArmor itemarmor1 = (ItemArmor)itemstack.getItem();
            if (itemarmor1.getEquipmentSlot() == EquipmentSlot.dyeable)
            {
                itemarmor1.removeDye(itemstack);
                world.setBlockMetadataWithNotify(i, j, k, i1 - 1);
                return true;
            }
        }
        return true;
    }

    /**
     * nextInt(20) yields 0 to 19 and only 1 passes, giving a 1-in-20 chance. The level stops at 3,
     * e.g. 2 becomes 3 and a full cauldron stays as it is.
     */
    @Override
    public void onWeatherUpdate(World world, int i, int j, int k)
    {
        // 1 / 20 chance to raise the fill level
        if (world.random.nextInt(20) != 1)
        {
            return;
        }
        int l = world.getBlockMetadata(i, j, k);
        if (l < 3)
        {
            world.setBlockMetadataWithNotify(i, j, k, l + 1);
        }
    }

    /**
     * Breaking or picking the block yields the cauldron item's id, not the block's own id.
     */
    @Override
    public int idDropped(int i, Random random, int j)
    {
        return Item.cauldron.itemId;
    }

    @Override
    public int idPicked(World world, int i, int j, int k)
    {
        return Item.cauldron.itemId;
    }
}
