// Stand-in for the streaming reader of the bundled document parser, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TreeReader {
}
