// Stand-in for the block-break progress packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockBreakPacket extends Packet {
}
