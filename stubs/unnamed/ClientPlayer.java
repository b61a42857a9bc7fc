// Stand-in for the client's local player, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ClientPlayer extends PlayerEntity {
	public ClientNetHandler sendQueue;
	public ClientPlayer(net.minecraft.client.Minecraft minecraft, World world, ServerInfo session, ClientNetHandler sendQueue) {
		super(minecraft, world, session, 0);
		this.sendQueue = sendQueue;
	}
	// each tick the living update, then the position and look go to the server (y as the feet, the stance as the eyes); nothing while the chunk it is in has not arrived
	public void onUpdate() {
		if (!this.world.getChunkFromBlockCoords(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posZ)).isEmpty()) {
			super.onUpdate();
			// Sends the full position every tick. The game's client player sends only what
			// changed, and the full position at least every 20 ticks.
			this.sendQueue.sendPacket(new PlayerPositionPacket(this.posX, this.boundingBox.minY, this.posY, this.posZ, this.rotationYaw, this.rotationPitch, this.onGround));
		}
	}
	public void swingItem() {
		super.swingItem();
		this.sendQueue.sendPacket(new IntBytePacket(this, 1));
	}
	public void sendChatMessage(String message) {
		this.sendQueue.sendPacket(new CommandString(message));
	}
	// closing a container screen tells the server, which puts back what the container held for the player
	public void resetMoveController() {
		this.sendQueue.sendPacket(new CloseWindowPacket());
		super.resetMoveController();
	}
	// the server drops the held item (one, or the whole stack) and sends the slot back
	public EntityItem dropCurrentItem(boolean dropAll) {
		this.sendQueue.sendPacket(new PlayerDigPacket(dropAll ? 3 : 4, 0, 0, 0, 0));
		return null;
	}
}
