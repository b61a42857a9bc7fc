// Stand-in for the fortress structure generator of the nether chunk generator, which no file of the tree holds: one chunk in some 16x16-chunk cells (chosen by the world seed) starts the tree's FortressStart, whose pending pieces are grown until none are left.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CaveGenerator2 extends ChunkProvider2 {
	/**
	 * The list stays empty here, unlike the game's fortress generator, which fills it with the
	 * mobs that spawn inside a fortress.
	 */
	private List structureSpawnList = new ArrayList();
	public List getStructureSpawnList() {
		return this.structureSpawnList;
	}
	protected boolean isFeatureChunk(int chunkX, int chunkZ) {
		int cellX = chunkX >> 4;
		int cellZ = chunkZ >> 4;
		Random random = this.world.getRandomSeeded(cellX, cellZ, 10387313);
		return random.nextInt(3) == 0 && chunkX == (cellX << 4) + 4 + random.nextInt(8) && chunkZ == (cellZ << 4) + 4 + random.nextInt(8);
	}
	protected StructureComponentGroup createStart(final int chunkX, final int chunkZ) {
		return new StructureComponentGroup() {
			{
				FortressStart start = new FortressStart(CaveGenerator2.this.random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
				this.components.add(start);
				start.addChildren(start, this.components, CaveGenerator2.this.random);
				while (!start.pendingPieces.isEmpty()) {
					StructurePiece piece = (StructurePiece)start.pendingPieces.remove(CaveGenerator2.this.random.nextInt(start.pendingPieces.size()));
					piece.addChildren(start, this.components, CaveGenerator2.this.random);
				}
				this.calculateBounds();
				this.moveInsideHeights(CaveGenerator2.this.world, CaveGenerator2.this.random, 48, 70);
			}
		};
	}
}
