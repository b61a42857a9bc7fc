// Stand-in for the remove-potion-effect packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RemoveEffectPacket extends Packet {
}
