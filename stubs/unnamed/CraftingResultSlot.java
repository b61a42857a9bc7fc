// Stand-in for the crafting output slot, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CraftingResultSlot extends Slot {
}
