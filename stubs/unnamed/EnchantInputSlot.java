// Stand-in for the enchanting container's input slot, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantInputSlot extends Slot {
}
