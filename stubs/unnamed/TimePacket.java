// Stand-in for the world time packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TimePacket extends Packet {
}
