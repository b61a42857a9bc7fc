// Stand-in for the shaped crafting recipe, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SecondaryItem implements Placeable {
}
