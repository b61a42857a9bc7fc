// Stand-in for the sign text update packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SignUpdatePacket extends Packet {
}
