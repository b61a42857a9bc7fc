/*
 * Abstracts an item source: placement check, taking from inventory, count and stack.
 */
package unnamed;

public interface Placeable {
	
	public boolean canPlace(ItemSlotArray inv, World world);

	public ItemStack takeItem(ItemSlotArray inv);
	
	public int getCount();
	
	public ItemStack getStack();
}
