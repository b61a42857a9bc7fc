// Stand-in for the window click packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WindowClickPacket extends Packet {
}
