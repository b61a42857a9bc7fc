// Stand-in for the creative inventory slot packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CreativeSlotPacket extends Packet {
}
