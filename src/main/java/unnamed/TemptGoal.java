/*
 * Makes an animal watch a nearby player who holds a bone or a breeding item. shouldExecute picks
 * the closest player within the radius given as speed. startExecuting marks the animal tempted and
 * sets a cooldown of 40–79 ticks, and updateTask turns its look toward the player's eyes and
 * counts down. The task ends when the player dies, moves out of range or stops holding the item,
 * or when the cooldown runs out.
 */
package unnamed;

public class TemptGoal extends EntityAIBase
{

    public TemptGoal(AnimalEntity entityanimal, float f)
    {
        entity = entityanimal;
        world = entityanimal.world;
        speed = f;
        setMutexBits(2);
    }

    @Override
	public boolean shouldExecute()
    {
        // The found player is kept in tempter, and the later calls rely on it being set here.
        tempter = world.getClosestPlayerToEntity((Entity) entity, (double) speed);
        if (tempter == null)
        {
            return false;
        } else
        {
            return isHoldingTemptItem(tempter);
        }
    }

    @Override
	public boolean shouldContinueExecuting()
    {
    	boolean enabled = Block.enabled;
        if (enabled)
        {
            return tempter.isEntityAlive();
        }
        if (!tempter.isEntityAlive())
        {
            return false;
        }
        // The distance is compared squared, e.g. speed 6 gives a limit of 36.
        if (entity.getDistanceSqToEntity((Entity) tempter) > (double)(speed * speed))
        {
            return false;
        }
        if (cooldown <= 0)
        {
            return false;
        } else
        {
            return isHoldingTemptItem(tempter);
        }
    }

    @Override
	public void startExecuting()
    {
        entity.setTempted(true);
        cooldown = 40 + entity.getRandom().nextInt(40);
    }

    @Override
	public void resetTask()
    {
        entity.setTempted(false);
        tempter = null;
    }

    @Override
	public void updateTask()
    {
        entity.getMoveHelper().setLookAt(tempter.posX, tempter.posY + (double)tempter.getEyeHeight(), tempter.posZ, 10F, entity.getVerticalFaceSpeed());
        cooldown--;
    }

    private boolean isHoldingTemptItem(Player entityplayer)
    {
        ItemStack itemstack = entityplayer.inventory.getCurrentItem();
        if (itemstack == null)
        {
            return false;
        }
        // A bone tempts only an animal not in love; every other item is decided by isBreedingItem.
        if (!entity.isInLove() && itemstack.itemId == Item.bone.itemId)
        {
            return true;
        } else
        {
            return entity.isBreedingItem(itemstack);
        }
    }

    private AnimalEntity entity;
    private Player tempter;
    private World world;
    private float speed;
    private int cooldown;
}
