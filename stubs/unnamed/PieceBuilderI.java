// Stand-in for the stronghold piece, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PieceBuilderI extends StrongholdPiece {
}
