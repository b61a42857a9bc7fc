// Stand-in for the anvil container's 2-slot input inventory, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class InputInventory extends SlotType {
}
