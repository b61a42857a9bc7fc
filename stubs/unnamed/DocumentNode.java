// Stand-in for the root node returned by DocumentParser.parse/parseString, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DocumentNode extends Resource {
}
