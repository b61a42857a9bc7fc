// Stand-in for the fortress corridor piece in the fortress secondary piece table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FortressCorridorPiece extends VillagePiece2 {
}
