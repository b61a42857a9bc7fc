// Stand-in for the statistics screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StatsScreen extends Screen {
	private final Screen parentScreen;
	public final StatFileWriter statWriter;
	public StatsScreen(Screen parentScreen, StatFileWriter statWriter) {
		this.parentScreen = parentScreen;
		this.statWriter = statWriter;
	}
}
