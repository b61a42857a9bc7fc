// Stand-in for the fortress corridor piece, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StraightCorridorPiece extends VillagePiece2 {
}
