// Stand-in for the second crash-report detail callable of the integrated server, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ServerStateDetail implements java.util.concurrent.Callable {
}
