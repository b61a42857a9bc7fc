// Stand-in for the block change packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockChangePacket extends Packet {
}
