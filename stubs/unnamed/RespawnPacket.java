// Stand-in for the respawn packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RespawnPacket extends Packet {
}
