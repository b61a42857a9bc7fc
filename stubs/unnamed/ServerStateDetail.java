// Stand-in for the second crash-report detail callable of the integrated server, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ServerStateDetail implements java.util.concurrent.Callable {
	final net.minecraft.a server;
	public ServerStateDetail(net.minecraft.a server) {
		this.server = server;
	}
	public Object call() {
		return this.server.getClass().getName();
	}
}
