// Stand-in for the experience orb, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityXPOrb extends Entity {
}
