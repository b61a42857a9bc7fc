// Stand-in for the wolf, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AnimalEntity2 extends AbstractTameableEntity {
}
