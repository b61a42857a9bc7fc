// Stand-in for the server that SocketServer logs through, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface LoggingServer {
	boolean isDebugEnabled();
	void logInfo(String message);
	void logWarning(String message);
	void logError(String message);
	void logDebug(String message);
	int getPort();
}
