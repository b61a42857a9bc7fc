// Stand-in for the update-sign packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class UpdateSignPacket extends Packet {
}
