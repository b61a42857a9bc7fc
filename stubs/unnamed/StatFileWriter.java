// Stand-in for the statistics file writer held by the main class (Minecraft.stats), which no file of the tree holds: the count of each statistic and achievement the player reports.
package unnamed;

public class StatFileWriter {
	/**
	 * Counts stay in memory only, whereas the public writer also loads and saves them per user.
	 */
	private final java.util.Map counts = new java.util.HashMap();
	public void increment(TextFormats stat, int amount) {
		this.counts.put(stat, Integer.valueOf(this.getValue(stat) + amount));
	}
	public boolean isSelected(MapNode node) {
		return this.counts.containsKey(node);
	}
	public boolean isAvailable(MapNode node) {
		return node.parent == null || this.isSelected(node.parent);
	}
	public int getValue(TextFormats stat) {
		Integer value = (Integer)this.counts.get(stat);
		return value == null ? 0 : value.intValue();
	}
}
