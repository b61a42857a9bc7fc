// Stand-in for the world effect, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EffectPacket extends Packet {
}
