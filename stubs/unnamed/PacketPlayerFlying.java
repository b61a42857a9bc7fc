// Stand-in for the player movement packet base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PacketPlayerFlying extends Packet {
}
