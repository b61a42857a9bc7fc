// Stand-in for the tree feature of the forest biome, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TreeFeature3 extends Feature {
	public TreeFeature3(boolean notify) {
		super(notify);
	}
}
