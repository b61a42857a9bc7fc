// Stand-in for the static factory the integrated server calls at start-up, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ServerSetup {
}
