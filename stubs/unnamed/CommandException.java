// Stand-in for the exception a command throws, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CommandException extends RuntimeException {
	private final Object[] args;
	public CommandException(String message, Object... args) {
		super(message);
		this.args = args;
	}
	public Object[] getArgs() {
		return this.args;
	}
}
