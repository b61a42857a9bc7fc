// Stand-in for the open-window packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class OpenWindowPacket extends Packet {
}
