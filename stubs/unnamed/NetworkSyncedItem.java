// Stand-in for the item that sends its own update packets, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NetworkSyncedItem extends Item {
	public NetworkSyncedItem(int id) {
		super(id);
	}
	public Packet createUpdatePacket(ItemStack stack, World world, Player player) {
		return null;
	}
}
