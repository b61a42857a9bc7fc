// Stand-in for the zombie mob, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityZombie extends AbstractMonster {
}
