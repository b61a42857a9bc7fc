// Stand-in for the painting entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Unit extends HangingEntity {
}
