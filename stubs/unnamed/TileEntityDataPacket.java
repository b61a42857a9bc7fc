// Stand-in for the tile-entity data packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntityDataPacket extends Packet {
	public int x;
	public int y;
	public int z;
	public int action;
	public NBTTagCompound data;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
