// Stand-in for the explosion packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ExplosionPacket extends Packet {
}
