// Stand-in for the minecart entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ThrownOrb extends Entity {
}
