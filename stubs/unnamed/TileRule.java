// Stand-in for a connected-texture rule, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileRule {
}
