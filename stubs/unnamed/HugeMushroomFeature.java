// Stand-in for the big-mushroom feature, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class HugeMushroomFeature extends Feature {
	private final int type;
	public HugeMushroomFeature(int type) {
		this.type = type;
	}
}
