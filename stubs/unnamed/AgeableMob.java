// Stand-in for the game's ageable creature, the breeding animals' base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class AgeableMob extends PathfindingMob {
}
