// Stand-in for the stronghold corridor piece in the stronghold piece table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CorridorPiece extends StrongholdPiece {
}
