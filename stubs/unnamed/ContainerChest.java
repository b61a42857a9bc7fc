// Stand-in for the chest container, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ContainerChest extends SlotContainer {
}
