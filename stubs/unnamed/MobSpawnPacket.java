// Stand-in for the mob spawn packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MobSpawnPacket extends Packet {
}
