// Stand-in for the streaming reader of the bundled document parser, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TreeReader {
	/**
	 * Empty here: nothing is read and the visitor gets no calls.
	 */
	public void read(java.io.Reader reader, NodeVisitor visitor) throws java.io.IOException, DocumentException {
	}
}
