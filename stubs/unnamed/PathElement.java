// Stand-in for the message-carrying base of ComponentPath in the bundled JSON reader, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PathElement {
	private final String message;
	public PathElement(String message) {
		this.message = message;
	}
	public String getMessage() {
		return this.message;
	}
}
