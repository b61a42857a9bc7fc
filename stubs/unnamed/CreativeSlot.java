// Stand-in for the creative-inventory slot wrapping a player slot, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CreativeSlot extends Slot {
}
