// Stand-in for the village piece, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TempleVariantPiece extends ChainedStructurePiece {
}
