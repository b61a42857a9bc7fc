// Stand-in for the anvil's output slot, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ResultSlot extends Slot {
}
