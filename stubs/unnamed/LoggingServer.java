// Stand-in for the server that SocketServer logs through, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface LoggingServer {
}
