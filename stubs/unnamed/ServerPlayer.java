// Stand-in for the server-side player, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ServerPlayer extends Player {
	public ServerNetHandler netHandler;
	public void sendContainer(SlotContainer container) {
	}
	public ServerPlayer(World world) {
		super(world);
	}
}
