// Stand-in for the named, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NamedEntitySpawnPacket extends Packet {
}
