// Stand-in for the demo-mode server world, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockVariant extends WorldState {
}
