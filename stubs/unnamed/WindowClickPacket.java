// Stand-in for the window click packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WindowClickPacket extends Packet {
	public int windowId;
	public int slot;
	public int button;
	public int mode;
	public ItemStack stack;
	public short actionId;
	public WindowClickPacket() {
	}
	public WindowClickPacket(int windowId, int slot, int button, int mode, ItemStack stack, short actionId) {
		this.windowId = windowId;
		this.slot = slot;
		this.button = button;
		this.mode = mode;
		this.stack = stack == null ? null : stack.copy();
		this.actionId = actionId;
	}
	/**
	 * Numbers go as ints here; the game's click packet sends bytes and shorts, with its action
	 * number before the stack.
	 */
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.windowId = stream.readInt();
		this.slot = stream.readInt();
		this.button = stream.readInt();
		this.mode = stream.readInt();
		this.stack = readItemStack(stream);
		this.actionId = stream.readShort();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.windowId);
		stream.writeInt(this.slot);
		stream.writeInt(this.button);
		stream.writeInt(this.mode);
		writeItemStack(this.stack, stream);
		stream.writeShort(this.actionId);
	}
}
