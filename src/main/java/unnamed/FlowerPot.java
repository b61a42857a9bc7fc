/*
 * A small pot block that sits on a solid top and holds at most one plant, recorded as metadata: 0
 * means empty and 1–11 name a plant. When a player uses an empty pot, getPotIndex turns the held
 * stack into that index. getPlantItem turns the index back into a stack for picking, the damage
 * value and drops. Breaking the pot or losing support drops the pot item and, if it is filled, the
 * stored plant as well.
 */
package unnamed;

import java.util.Random;

public class FlowerPot extends Block
{

    public FlowerPot(int i)
    {
        super(i, Material.CIRCUITS);
        lightValue = 186;
        setBlockBoundsForItemRender();
        setFullSize();
    }

    @Override
    public void setBlockBoundsForItemRender()
    {
        // The pot is 0.375 wide, deep and tall and centred, so x and z run from 0.3125 to 0.6875.
        float f = 0.375F;
        float f1 = f / 2.0F;
        setBlockBounds(0.5F - f1, 0.0F, 0.5F - f1, 0.5F + f1, f, 0.5F + f1);
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public int getRenderType()
    {
        return 33;
    }

    @Override
    public boolean isNormalCube()
    {
        return false;
    }

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z,
			Player player, int l, float f, float f1,
			float f2) {
		// Each false return leaves the pot unchanged: an empty hand, a pot that already holds
		// something (metadata not 0), or an item that getPotIndex maps to 0.
		ItemStack itemstack = player.inventory.getCurrentItem();
		if (itemstack == null)
		{
		    return false;
		}
		int i1 = world.getBlockMetadata(x, y, z);
		if (i1 != 0)
		{
		    return false;
		}
		int j1 = getPotIndex(itemstack);
		if (j1 > 0)
		{
		    world.setBlockMetadataWithNotify(x, y, z, j1);
		    // Outside creative mode one item is used up, and the slot is set to null once the
		    // count reaches 0 so no empty stack stays in hand.
		    if (!player.abilities.isCreativeMode && --itemstack.count <= 0)
		    {
		        player.inventory.setInventorySlotContents(player.inventory.currentItem, null);
		    }
		    return true;
		} else
		{
		    return false;
		}
	}

    @Override
    public int idPicked(World world, int i, int j, int k)
    {
        // A filled pot picks as its plant and an empty one as the pot item. getDamageValue follows
        // the same choice, so index 4 yields the sapling with damage 1.
        ItemStack itemstack = getPlantItem(world.getBlockMetadata(i, j, k));
        if (itemstack == null)
        {
            return Item.flowerPot.itemId;
        } else
        {
            return itemstack.itemId;
        }
    }

    @Override
    public int getDamageValue(World world, int i, int j, int k)
    {
        ItemStack itemstack = getPlantItem(world.getBlockMetadata(i, j, k));
        if (itemstack == null)
        {
            return 0;
        } else
        {
            return itemstack.getRawDamage();
        }
    }

    @Override
    public boolean isDecorative()
    {
        return true;
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z)
    {
        // Adds a solid-topped block beneath to the base placement rule; onNeighborBlockChange
        // checks the same condition afterwards.
        return super.canPlaceBlockAt(world, x, y, z) && world.isTopSolid(x, y - 1, z);
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int id)
    {
        if (!world.isTopSolid(x, y - 1, z))
        {
            dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockIdAndNotify(x, y, z, 0);
        }
    }

    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int i1, float f, int j1)
    {
        // The base drop gives the pot item from idDropped, which ignores metadata, so the plant
        // has to be dropped separately here.
        super.dropBlockAsItemWithChance(world, x, y, z, i1, f, j1);
        if (i1 > 0)
        {
            ItemStack itemstack = getPlantItem(i1);
            if (itemstack != null)
            {
                dropItemStack(world, x, y, z, itemstack);
            }
        }
    }

    @Override
    public int idDropped(int i, Random random, int j)
    {
        return Item.flowerPot.itemId;
    }

    /**
     * Maps an index to a stack; 0 and any value outside 1–11 give null, and each call builds a new
     * stack.
     */
    public static ItemStack getPlantItem(int i)
    {
        switch (i)
        {
        case 1: // '\001'
            return new ItemStack(Block.RoseBlock);

        case 2: // '\002'
            return new ItemStack(Block.DandelionBlock);

        case 3: // '\003'
            return new ItemStack(Block.SaplingBlock, 1, 0);

        case 4: // '\004'
            return new ItemStack(Block.SaplingBlock, 1, 1);

        case 5: // '\005'
            return new ItemStack(Block.SaplingBlock, 1, 2);

        case 6: // '\006'
            return new ItemStack(Block.SaplingBlock, 1, 3);

        case 7: // '\007'
            return new ItemStack(Block.RedMushroomBlock);

        case 8: // '\b'
            return new ItemStack(Block.BrownMushroomBlock);

        case 9: // '\t'
            return new ItemStack(Block.CactusBlock);

        case 10: // '\n'
            return new ItemStack(Block.DeadBushBlock);

        case 11: // '\013'
            return new ItemStack(Block.TallGrassBlock, 1, 2);
        }
        return null;
    }

	/**
	 * Inverse of getPlantItem for the items a pot accepts; the stack must be non-null, which
	 * onBlockActivated checks first.
	 */
	public static int getPotIndex(ItemStack stack) {
		boolean enabled = Block.enabled;
		if (enabled) {
			return stack.getItem().itemId == Block.RoseBlock.id ? stack.getRawDamage() : 0;
		}
        if(stack.getItem().itemId == Block.RoseBlock.id) {
            return 1;
        }
        if(stack.getItem().itemId == Block.DandelionBlock.id) {
            return 2;
        }
        if(stack.getItem().itemId == Block.CactusBlock.id) {
            return 9;
        }
        if(stack.getItem().itemId == Block.BrownMushroomBlock.id) {
            return 8;
        }
        if(stack.getItem().itemId == Block.RedMushroomBlock.id) {
            return 7;
        }
        if(stack.getItem().itemId == Block.DeadBushBlock.id) {
            return 10;
        }
        // Only sapling damage 0–3 map to 3–6, and only tall grass damage 2 maps to 11; other
        // damage values fall through to 0.
        if(stack.getItem().itemId == Block.SaplingBlock.id)
        {
            switch(stack.getRawDamage())
            {
            case 0:
                return 3;

            case 1:
                return 4;

            case 2:
                return 5;

            case 3:
                return 6;
            }
        }
        if(stack.getItem().itemId == Block.TallGrassBlock.id)
        {
            switch(stack.getRawDamage())
            {
            case 2:
                return 11;
            }
        }
        return 0;
    }
}
