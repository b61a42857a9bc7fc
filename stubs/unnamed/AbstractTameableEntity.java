// Stand-in for the tameable animal, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class AbstractTameableEntity extends AnimalEntity {
}
