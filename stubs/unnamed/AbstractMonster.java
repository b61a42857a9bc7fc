// Stand-in for the hostile-mob base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class AbstractMonster extends PathfindingMob {
	public AbstractMonster(World world) {
		super(world);
	}
}
