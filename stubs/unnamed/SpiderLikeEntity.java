// Stand-in for the skeleton, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SpiderLikeEntity extends AbstractMonster {
	private int size = 1;
	public int getSize() {
		return this.size;
	}
}
