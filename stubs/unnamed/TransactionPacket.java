// Stand-in for the window transaction confirm packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TransactionPacket extends Packet {
}
