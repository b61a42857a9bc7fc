// Stand-in for the block digging packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PlayerDigPacket extends Packet {
}
