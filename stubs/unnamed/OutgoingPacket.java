// Stand-in for the bundled JSON reader's field builder, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class OutgoingPacket {
}
