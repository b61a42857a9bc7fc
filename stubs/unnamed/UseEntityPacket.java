// Stand-in for the use-entity packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class UseEntityPacket extends Packet {
}
