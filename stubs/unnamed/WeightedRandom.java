// Stand-in for the static weighted pick, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WeightedRandom {
	public static IndexHolder pick(java.util.Random random, java.util.Collection items) {
		int total = 0;
		for (Object item : items) {
			total += ((IndexHolder)item).value;
		}
		// A zero total weight gives null here; the game throws.
		if (total <= 0) {
			return null;
		}
		int target = random.nextInt(total);
		for (Object item : items) {
			target -= ((IndexHolder)item).value;
			if (target < 0) {
				return (IndexHolder)item;
			}
		}
		return null;
	}
	public static IndexHolder pick(java.util.Random random, IndexHolder[] items) {
		return pick(random, java.util.Arrays.asList(items));
	}
}
