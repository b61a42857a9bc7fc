// Stand-in for the packet type named only by a PacketHandler.visit overload, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PacketSq extends Packet {
}
