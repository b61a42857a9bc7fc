// Stand-in for the server-side world listener, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WorldListener implements WorldAccess {
}
