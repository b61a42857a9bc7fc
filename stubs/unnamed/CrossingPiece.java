// Stand-in for the fortress corridor crossing piece, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CrossingPiece extends VillagePiece2 {
}
