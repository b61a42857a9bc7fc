// Stand-in for the dispenser item behavior, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface DispenseBehavior {
}
