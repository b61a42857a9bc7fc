// Stand-in for the anvil's output slot, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * The game's anvil output also refuses items and charges levels.
 */
public class ResultSlot extends Slot {
	final AnvilContainer container;
	final World world;
	final int x;
	final int y;
	final int z;
	public ResultSlot(AnvilContainer container, Inventory inventory, int slotIndex, int xPos, int yPos, World world, int x, int y, int z) {
		super(inventory, slotIndex, xPos, yPos);
		this.container = container;
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
