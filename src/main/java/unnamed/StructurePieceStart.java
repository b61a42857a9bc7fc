/*
 * Creates a structure whose first piece sits at block (chunkX*16+2, chunkZ*16+2), lets it add
 * children, computes bounds over all pieces, then calls moveBelowSeaLevel with 10.
 */
package unnamed;

import java.util.Random;

public class StructurePieceStart extends StructureComponentGroup {

 public StructurePieceStart(World world, Random random, int chunkX, int chunkZ) {
   BranchingStructurePiece startPiece = new BranchingStructurePiece(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
   components.add(startPiece);
   startPiece.addChildren(startPiece, components, random);
   calculateBounds();
   moveBelowSeaLevel(world, random, 10);
 }

}
