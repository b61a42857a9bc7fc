// Stand-in for the static render hooks, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ServiceProxy {
	public static void onPause() {
	}
	public static void begin() {
	}
	public static void end() {
	}
}
