/*
 * On right click, this item traces a block target from the player and checks that the player may
 * act there. If the target's material is WATER, it takes one item from the held stack and gives an
 * Item.potion stack in return.
 */
package unnamed;

public class PressurePlateBlock extends Item {

    public PressurePlateBlock(int i) {
        super(i);
        setCreativeTab(CreativeTab.BUCKET);
    }

    @Override
    public ItemStack onItemRightClick(ItemStack itemstack, World world, Player entityhuman) {
        boolean opaque = Block.enabled;
        
        // When Block.enabled is false, a missed trace or a non-block hit leaves the stack
        // unchanged.
        PathTarget movingobjectposition = rayTraceFromPlayer(world, entityhuman, true);
        if (!opaque) {
        	if (movingobjectposition == null) {
            	return itemstack;
            }
            
            if (movingobjectposition.kind != BlockTypes.BLOCK) {
            	return itemstack;
            }
        }

        int i = movingobjectposition.posX;
        int j = movingobjectposition.posY;
        int k = movingobjectposition.posZ;

        // Both checks must pass: canBlockBeGrown at the hit position, then canUseItemAt with the
        // hit's radius.
        boolean flag = world.canBlockBeGrown(entityhuman, i, j, k);

        if (!opaque) {
        	if (!flag) {
            	return itemstack;
            }
            
            flag = entityhuman.canUseItemAt(i, j, k, movingobjectposition.radius, itemstack);
        }
        
        
        if (!flag) {
            return itemstack;
        }

        Material l = world.getTileState(i, j, k);

        if (l == Material.WATER) {
            // The held stack shrinks by one before the potion is handed out.
            --itemstack.count;
            if (!opaque) {
            	if (itemstack.count <= 0) {
                	// If the last item was used, the potion stack itself replaces the held stack.
                	return new ItemStack(Item.potion);
                }
                
                // Otherwise the potion goes into the inventory, or is dropped if addItemStack
                // fails.
                if (!entityhuman.inventory.addItemStack(new ItemStack(Item.potion))) {
                	entityhuman.dropItem(new ItemStack(Item.potion, 1, 0));
                }
            } else if (itemstack.count == 0) {
                entityhuman.dropItem(new ItemStack(Item.potion, 1, 0));
            }
        }

        return itemstack;
    }
}
