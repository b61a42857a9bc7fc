// Stand-in for the held-item slot change packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class HeldSlotPacket extends Packet {
	public int slot;
	public HeldSlotPacket() {
	}
	public HeldSlotPacket(int slot) {
		this.slot = slot;
	}
}
