// Stand-in for the basic named inventory, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SlotType implements Inventory {
}
