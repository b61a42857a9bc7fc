// Stand-in for the entity metadata packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MetadataPacket extends Packet {
}
