// Stand-in for the document parser's content handler, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface NodeVisitor {
}
