// Stand-in for the model of the minecart-like ThrownOrb, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ThrownOrbModel extends Model {
}
