// Stand-in for the message base with ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BaseMessage {
	private final String message;
	public BaseMessage(String message) {
		this.message = message;
	}
	public String getMessage() {
		return this.message;
	}
}
