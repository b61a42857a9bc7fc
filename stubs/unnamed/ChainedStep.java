// Stand-in for the pipeline step chaining two Filters, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ChainedStep implements Pipeline {
}
