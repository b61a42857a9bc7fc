// Stand-in for the yes/no confirm screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class YesNoScreen extends Screen {
	private Screen parent;
	private String firstLine;
	private String secondLine;
	private int id;
	public YesNoScreen(Screen parent, String firstLine, String secondLine, int id) {
		this.parent = parent;
		this.firstLine = firstLine;
		this.secondLine = secondLine;
		this.id = id;
	}
}
