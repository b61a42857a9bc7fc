// Stand-in for the window property, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ProgressBarPacket extends Packet {
}
