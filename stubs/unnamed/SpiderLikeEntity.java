// Stand-in for the skeleton, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SpiderLikeEntity extends AbstractMonster {
	private int size = 1;
	public int getSize() {
		return this.size;
	}
	public SpiderLikeEntity(World world) {
			super(world);
		}
	public int getMaxHealth() {
			return 20;
		}
}
