// Stand-in for the default dispenser behavior, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ItemBase2 implements DispenseBehavior {
}
