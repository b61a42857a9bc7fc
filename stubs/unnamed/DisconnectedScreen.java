// Stand-in for the disconnect screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DisconnectedScreen extends Screen {
}
