/*
 * Matches a 3x3 slot grid against a list of required stacks, in any position, and gives a copy of
 * the result stack. canPlace uses up one entry from a working copy of the list for each occupied
 * slot, and takeItem and getCount only read the fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChainMatcher implements Placeable {
	private final ItemStack root;
	private final List entries;
	
	public ChainMatcher(ItemStack matcher, List matches) {
		this.root = matcher;
		this.entries = matches;
	}
	
	public ItemStack getStack() {
		return this.root;
	}
	
	public boolean canPlace(ItemSlotArray slots, World world) {
		//get copy of list, that will be destroyed in process
		List pending = new ArrayList(this.entries);
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 3; x++) {
				
				ItemStack target = slots.getSlotAt(x, y);
				if (target != null) {
					boolean res = false;
				
					Iterator iter = pending.iterator();
					while (iter.hasNext()) {
						
						ItemStack entry = (ItemStack) iter.next();
							
						if (target.itemId == entry.itemId) {
							// a damage of -1 on the entry matches any damage
							if (entry.getRawDamage() == -1 || target.getRawDamage() == entry.getRawDamage()) {
								res = true; 
								// Removing the matched entry stops it from covering a second slot.
								// Breaking right away keeps the iterator from advancing over the
								// changed list.
								pending.remove(entry);
								break;
							}
						} 
					}
					if (!res) {
						return false;
					}
				} 
			}
		}
		// Every occupied slot found an entry, so any entry left over is a required stack that is
		// absent.
		return pending.isEmpty();
	}

	public ItemStack takeItem(ItemSlotArray slots) {
		return this.root.copy();
	}

	public int getCount() {
		return this.entries.size();
	}
}
