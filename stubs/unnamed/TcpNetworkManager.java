// Stand-in for the socket connection, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TcpNetworkManager {
}
