// Stand-in for the entity action packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PlayerActionPacket extends Packet {
}
