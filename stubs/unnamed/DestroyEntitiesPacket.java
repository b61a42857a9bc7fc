// Stand-in for the destroy-entities packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DestroyEntitiesPacket extends Packet {
}
