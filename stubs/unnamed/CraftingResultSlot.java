// Stand-in for the crafting output slot, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CraftingResultSlot extends Slot {
	private final Inventory craftMatrix;
	private Player player;
	public CraftingResultSlot(Player player, Inventory craftMatrix, Inventory result, int slotIndex, int xPos, int yPos) {
		super(result, slotIndex, xPos, yPos);
		this.player = player;
		this.craftMatrix = craftMatrix;
	}
}
