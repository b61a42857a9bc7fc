package unnamed;

public class PressurePlateBlock extends Items {

    public PressurePlateBlock(int i) {
        super(i);
        setSoundGroup(SoundGroup.BUCKET);
    }

    @Override
    public ItemStack onUse(ItemStack itemstack, World world, Player entityhuman) {
        boolean opaque = Block.enabled;
        
        PathTarget movingobjectposition = rayTrace(world, entityhuman, true);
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

        boolean flag = world.canPlayerEdit(entityhuman, i, j, k);

        if (!opaque) {
        	if (!flag) {
            	return itemstack;
            }
            
            flag = entityhuman.canUseItemAt(i, j, k, movingobjectposition.radius, itemstack);
        }
        
        
        if (!flag) {
            return itemstack;
        }

        int l = world.getMaterial(i, j, k);

        if (l == BlockProperties.LAVA_PROPS) {
            --itemstack.count;
            if (!opaque) {
            	if (itemstack.count <= 0) {
                	return new ItemStack(Items.bucketEmpty);
                }
                
                if (!entityhuman.inventory.addItem(new ItemStack(Items.bucketEmpty))) {
                	entityhuman.dropItem(new ItemStack(Items.bucketEmpty.filledItem, 1, 0));
                }
            } else if (itemstack.count == 0) {
                entityhuman.dropItem(new ItemStack(Items.bucketEmpty.filledItem, 1, 0));
            }
        }

        return itemstack;
    }
}
