// Stand-in for the projectile base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class ThrowableEntity extends Entity {
}
