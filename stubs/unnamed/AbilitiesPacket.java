// Stand-in for the player abilities packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AbilitiesPacket extends Packet {
}
