// Stand-in for the chat screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GuiChat extends Screen {
	protected TextField inputField;
	private String[] completions;
	public void setCompletions(String[] completions) {
		this.completions = completions;
	}
}
