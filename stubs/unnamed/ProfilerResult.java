// Stand-in for the one profiler section result, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ProfilerResult implements Comparable {
	public final String name;
	public final double sectionPercent;
	public final double totalPercent;
	public ProfilerResult(String name, double sectionPercent, double totalPercent) {
		this.name = name;
		this.sectionPercent = sectionPercent;
		this.totalPercent = totalPercent;
	}
	public int compareTo(Object other) {
		// Ties give 0 here; the game orders equal shares by name.
		return Double.compare(((ProfilerResult)other).sectionPercent, this.sectionPercent);
	}
}
