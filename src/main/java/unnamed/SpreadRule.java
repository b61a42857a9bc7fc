/*
 * An item that, used on the top face (l == 1) of a block whose id equals sourceId, places
 * replaceId in the air block above. It takes one item from the stack when it does this.
 */
package unnamed;

public class SpreadRule extends TimedEffectItem {

    public SpreadRule(int i, int j, float f, int k, int l) {
        super(i, j, f, false);
        this.replaceId = k;
        this.sourceId = l;
    }

    @Override
    public boolean useItemOn(ItemStack itemstack, Player entityhuman, World world, int i, int j, int k, int l, float f, float f1, float f2) {
    	boolean opaque = Block.enabled;
    	// When Block.enabled is false, any face other than 1 fails at once.
    	boolean flag = (l & 1) != 0;
    	if (!opaque) {
    		if (l != 1) {
    			return false;
    		}
    		
    		// The player must be allowed to use the item at both the clicked block and the block
    		// above it.
    		flag = entityhuman.canUseItemAt(i, j, k, l, itemstack);
    	}
    	
        if (!opaque) {
        	if (flag) {
            	flag = entityhuman.canUseItemAt(i, j + 1, k, l, itemstack);
            	
            	if (!opaque) {
            		if (flag) {
                        int i1 = world.getBlockId(i, j, k);
    
                        if (i1 == this.sourceId) {
                            // Placement happens only when the block above is air; otherwise the
                            // result falls through to false.
                            flag = world.isAirAt(i, j + 1, k);
                            if (opaque) {
                                return (flag == true);
                            }
                            if (flag) {
                                world.setBlockData(i, j + 1, k, this.replaceId);
                                --itemstack.count;
                                return true;
                            }
                        }

                        // A wrong source block or occupied space above makes the use fail without
                        // changing the stack.
                        flag = false;
                   }
                }
            }
        }

        return (flag == true);
    }

    private int replaceId;
    private int sourceId;
}
