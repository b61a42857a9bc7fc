// Stand-in for the crash-report detail callable of the integrated server, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ServerDetail implements java.util.concurrent.Callable {
	final net.minecraft.a server;
	public ServerDetail(net.minecraft.a server) {
		this.server = server;
	}
	public Object call() {
		return this.server.getClass().getName();
	}
}
