// Stand-in for the player position packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PositionPacket extends PacketPlayerFlying {
}
