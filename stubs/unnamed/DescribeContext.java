// Stand-in for the document node that the describer formats into FormattedMessage's failure text, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DescribeContext {
}
