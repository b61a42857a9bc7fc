// Stand-in for the command-block edit screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CommandBlockScreen extends Screen {
	private final TileEntityCommandBlock commandBlock;
	public CommandBlockScreen(TileEntityCommandBlock commandBlock) {
			this.commandBlock = commandBlock;
		}
}
