// Stand-in for the falling block entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FallingBlockEntity extends Entity {
}
