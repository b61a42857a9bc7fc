// Stand-in for the entity move/look packet base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityMovePacket extends Packet {
}
