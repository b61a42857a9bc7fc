// Stand-in for the village road piece, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class VillagePathPiece extends ChainedStructurePiece {
}
