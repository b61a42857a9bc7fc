// Stand-in for the cached portal spot, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PortalPosition extends BlockPos {
}
