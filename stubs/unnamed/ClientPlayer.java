// Stand-in for the client's local player, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ClientPlayer extends PlayerEntity {
	public ClientNetHandler sendQueue;
	public ClientPlayer(net.minecraft.client.Minecraft minecraft, World world, ServerInfo session, ClientNetHandler sendQueue) {
		super(minecraft, world, session, 0);
		this.sendQueue = sendQueue;
	}
	public void sendChatMessage(String message) {
		this.sendQueue.sendPacket(new CommandString(message));
	}
}
