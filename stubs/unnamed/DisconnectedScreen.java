// Stand-in for the disconnect screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DisconnectedScreen extends Screen {
	private String title;
	private String reason;
	private Object[] args;
	public DisconnectedScreen(String title, String reason, Object... args) {
		this.title = title;
		this.reason = reason;
		this.args = args;
	}
}
