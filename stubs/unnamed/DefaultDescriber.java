// Stand-in for the default Describer used by FormattedMessage, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DefaultDescriber implements Describer {
	public String describe(DescribeContext context) {
		return String.valueOf(context);
	}
}
