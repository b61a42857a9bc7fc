// Stand-in for the spawn position packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SpawnPositionPacket extends Packet {
}
