// Stand-in for the furnace output slot, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * Adds no rule against placing items and grants nothing on pickup, unlike the real furnace output
 * slot.
 */
public class FurnaceOutputSlot extends Slot {
	private Player player;
	public FurnaceOutputSlot(Player player, Inventory inventory, int slotIndex, int xPos, int yPos) {
		super(inventory, slotIndex, xPos, yPos);
		this.player = player;
	}
}
