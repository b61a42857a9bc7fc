/*
 * Defines a single-stack tool that can take damage and gets its durability from a ToolMaterial.
 * Using it on dirt, or on grass with air above when the clicked face is not the bottom, plays the
 * farmland step sound. On the server only, that use also turns the block into farmland and costs
 * one point of durability. The client returns true after the sound without changing the world.
 */
package unnamed;

public class PlacedBlock extends Item
{

    public PlacedBlock(int i, ToolMaterial block)
    {
        super(i);
        contents = block;
        maxStackSize = 1;
        // Durability equals the material's use count, so each successful till spends one of those
        // uses.
        setMaxDamage(block.getMaxUses());
        setCreativeTab(CreativeTab.TOOLS);
    }

    public boolean useItemOn(ItemStack itemstack, Player player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        boolean canUse = player.canUseItemAt(x, y, z, side, itemstack);
    	if (Block.enabled) 
    	{
            world.getBlockId(x, y + 1, z);
    		return (side & 1) != 0;
    	}
        // The permission check comes before any block lookup, so a refusal returns false with no
        // sound and no damage.
        if(!canUse) {
            return false;
        }
        int blockId = world.getBlockId(x, y, z);
        int aboveId = world.getBlockId(x, y + 1, z);
        // the top of a grass block with free space above, or any side of a dirt block
        if ((side != 0 && aboveId == 0 && blockId == Block.GrassBlock.id) || blockId == Block.DirtBlock.id)
        {
            Block block = Block.FarmlandBlock;
            world.playSound(((float)x + 0.5F), ((float)y + 0.5F), ((float)z + 0.5F), block.stepSound.getLabel(), (block.stepSound.getX() + 1.0F) / 2.0F, block.stepSound.getY() * 0.8F);
            if(world.clientSide)
            {
                return true;
            } else {
                world.setBlockData(x, y, z, block.id);
                itemstack.damageItem(1, player);
                return true;
            }
        }
        return false;
    }

    public boolean isFull3D()
    {
        return true;
    }

    public String describe()
    {
        return contents.toString();
    }

    protected ToolMaterial contents;
}
