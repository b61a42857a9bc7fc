// Stand-in for the block-place/use-item packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockPlacePacket extends Packet {
}
