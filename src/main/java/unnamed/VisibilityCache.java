/*
 * Remembers line-of-sight answers for one creature. canSee replies from the visible or hidden list
 * when the entity was already checked; otherwise it asks canSeeEntity once and files the result.
 * Answers stay until clearCache empties both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VisibilityCache
{

    public VisibilityCache(LivingCreature entityLiving)
    {
        visible = new ArrayList();
        hidden = new ArrayList();
        world = entityLiving;
    }

    public void clearCache()
    {
        visible.clear();
        hidden.clear();
    }

    public boolean canSee(Entity entity)
    {
    	boolean enabled = Block.enabled;
        if (enabled) {
            boolean flag = visible.contains(entity);
            world.world.profiler.pop();
            return flag;
        }
        
        if(visible.contains(entity)) {
            return true;
        }
        if(hidden.contains(entity)) {
            return false;
        }
        // Only real checks are wrapped in a profiler section; cached answers return before it.
        world.world.profiler.push(VisibilityCache.sectionName);
        boolean flag = world.canSeeEntity(entity);
        world.world.profiler.pop();
        if(flag) {
            visible.add(entity);
        } else {
            hidden.add(entity);
        }
        return flag;
    }

	/**
	 * Holds the owning creature, whose world is reached as world.world for profiling.
	 */
	LivingCreature world;
    /**
     * Lookups use List.contains, a linear scan by equals.
     */
    List visible;
    List hidden;

	private static final String sectionName;
	static {
		// XOR-decodes the stored string with a repeating five-value key
		char[] var = "".toCharArray();
		for (int k = 0; k < var.length; k++) {
			switch (k % 5) {
			case 0:
				var[k] = (char) (var[k] ^ 9);
				break;
			case 1:
				var[k] = (char) (var[k] ^ 126);
				break;
			case 2:
				var[k] = (char) (var[k] ^ 127);
				break;
			case 3:
				var[k] = (char) (var[k] ^ 110);
				break;
			default:
				var[k] = (char) (var[k] ^ 9);
				break;
			}
		}
		sectionName = new String(var).intern();
	}
}
