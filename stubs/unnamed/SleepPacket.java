// Stand-in for the use-bed packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SleepPacket extends Packet {
}
