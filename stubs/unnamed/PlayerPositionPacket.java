// Stand-in for the player position-and-look packet, sent back to the server, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PlayerPositionPacket extends PacketPlayerFlying {
}
