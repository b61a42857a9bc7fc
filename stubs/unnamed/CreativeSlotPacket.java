// Stand-in for the creative inventory slot packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CreativeSlotPacket extends Packet {
	public int slot;
	public ItemStack stack;
	public CreativeSlotPacket() {
	}
	public CreativeSlotPacket(int slot, ItemStack stack) {
		this.slot = slot;
		this.stack = stack == null ? null : stack.copy();
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		// An int here, whereas the game's packet sends the slot as a short.
		this.slot = stream.readInt();
		this.stack = readItemStack(stream);
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.slot);
		writeItemStack(this.stack, stream);
	}
}
