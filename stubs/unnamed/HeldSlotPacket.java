// Stand-in for the held-item slot change packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class HeldSlotPacket extends Packet {
	public int slot;
	public HeldSlotPacket() {
	}
	public HeldSlotPacket(int slot) {
		this.slot = slot;
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.slot = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.slot);
	}
}
