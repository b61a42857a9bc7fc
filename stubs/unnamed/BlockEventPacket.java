// Stand-in for the block event, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockEventPacket extends Packet {
}
