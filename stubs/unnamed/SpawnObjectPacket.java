// Stand-in for the object/vehicle spawn packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SpawnObjectPacket extends Packet {
}
