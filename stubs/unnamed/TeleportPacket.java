// Stand-in for the entity teleport packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TeleportPacket extends Packet {
}
