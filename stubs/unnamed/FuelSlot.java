// Stand-in for the single-item slot, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FuelSlot extends Slot {
}
