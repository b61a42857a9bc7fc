// Stand-in for the statistic value formatter, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface DurationFormatter {
	String format(int value);
}
