// Stand-in for the furnace output slot, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FurnaceOutputSlot extends Slot {
}
