// Stand-in for the enchanting container's 1-slot item inventory, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantSlot extends SlotType {
}
