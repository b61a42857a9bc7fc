// Stand-in for the static factory of the next tunnel-system piece, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PieceBuilder {
}
