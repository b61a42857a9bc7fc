// Stand-in for the structure start of VillageStructure, which no file of the tree holds: the tree's well (ChunkGenerator2) with its piece list, grown road by road and then house by house until nothing is pending; a village with fewer than three houses is not built.
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class VillageStart extends StructureComponentGroup {
	private boolean valid;
	public VillageStart(World world, Random random, int chunkX, int chunkZ, int size) {
		ChunkGenerator2 start = new ChunkGenerator2(world.getChunkProvider(), 0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2, StructurePieceFactory.createPieceList(random, size), size);
		this.components.add(start);
		start.addChildren(start, this.components, random);
		while (!start.secondPieces.isEmpty() || !start.firstPieces.isEmpty()) {
			List pending = start.secondPieces.isEmpty() ? start.firstPieces : start.secondPieces;
			((StructurePiece)pending.remove(random.nextInt(pending.size()))).addChildren(start, this.components, random);
		}
		this.calculateBounds();
		int houses = 0;
		for (Iterator iterator = this.components.iterator(); iterator.hasNext();) {
			if (!(iterator.next() instanceof VillagePathPiece)) {
				++houses;
			}
		}
		// Three non-road pieces, the well counted, are not enough here; the game's village needs
		// only more than two.
		this.valid = houses > 3;
	}
	public boolean isValid() {
		return this.valid;
	}
}
