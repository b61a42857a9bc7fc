// Stand-in for the stronghold piece base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class StrongholdPiece extends StructurePiece {
}
