// Stand-in for the statistics file writer held by the main class (Minecraft.stats), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StatFileWriter {
	private final java.util.Map counts = new java.util.HashMap();
	public void increment(TextFormats stat, int amount) {
		Integer count = (Integer)this.counts.get(stat);
		this.counts.put(stat, Integer.valueOf((count == null ? 0 : count.intValue()) + amount));
	}
	private final java.util.Set unlocked = new java.util.HashSet();
	public boolean isSelected(MapNode node) {
		return this.unlocked.contains(node);
	}
	public boolean isAvailable(MapNode node) {
		return node.parent == null || this.isSelected(node.parent);
	}
	private final java.util.Map values = new java.util.HashMap();
	public int getValue(TextFormats stat) {
		Integer value = (Integer)this.values.get(stat);
		return value == null ? 0 : value.intValue();
	}
}
