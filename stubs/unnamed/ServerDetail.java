// Stand-in for the crash-report detail callable of the integrated server, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ServerDetail implements java.util.concurrent.Callable {
}
