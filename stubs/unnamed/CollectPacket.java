// Stand-in for the item-collect packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CollectPacket extends Packet {
}
