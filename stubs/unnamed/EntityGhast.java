// Stand-in for the creeper, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityGhast extends AbstractMonster {
}
