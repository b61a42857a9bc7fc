// Stand-in for the in-memory connection to the integrated server, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class IntegratedNetworkManager implements PacketConnection {
}
