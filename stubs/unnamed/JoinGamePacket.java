// Stand-in for the join-game packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class JoinGamePacket extends Packet {
}
