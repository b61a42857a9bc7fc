// Stand-in for the two chest inventories joined, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DoubleInventory implements Inventory {
}
