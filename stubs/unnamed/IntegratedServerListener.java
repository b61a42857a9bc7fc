// Stand-in for the network listener of the integrated server, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class IntegratedServerListener extends ServerListener {
}
