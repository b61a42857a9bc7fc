// Stand-in for the String describe, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface Describer {
	String describe(DescribeContext context);
}
