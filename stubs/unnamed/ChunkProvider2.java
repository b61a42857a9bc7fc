// Stand-in for the structure generator base, which no file of the tree holds: a structure is started in each chunk in range that the generator picks (kept by chunk), and its pieces are placed where they meet the chunk being populated.
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public abstract class ChunkProvider2 extends Carver {
	protected Map structureMap = new HashMap();
	protected void generate(World world, int sourceX, int sourceZ, int chunkX, int chunkZ, byte[] data) {
		Long key = Long.valueOf((long)sourceX & 4294967295L | ((long)sourceZ & 4294967295L) << 32);
		if (!this.structureMap.containsKey(key) && this.isFeatureChunk(sourceX, sourceZ)) {
			this.structureMap.put(key, this.createStart(sourceX, sourceZ));
		}
	}
	protected boolean isFeatureChunk(int chunkX, int chunkZ) {
		return false;
	}
	protected StructureComponentGroup createStart(int chunkX, int chunkZ) {
		return null;
	}
	public boolean generateStructures(World world, Random random, int chunkX, int chunkZ) {
		int x = (chunkX << 4) + 8;
		int z = (chunkZ << 4) + 8;
		StructureBoundingBox box = new StructureBoundingBox(x, 1, z, x + 15, 512, z + 15);
		boolean placed = false;
		for (Iterator iterator = this.structureMap.values().iterator(); iterator.hasNext();) {
			StructureComponentGroup start = (StructureComponentGroup)iterator.next();
			if (start.isValid() && start.getBoundingBox().intersectsWith(box)) {
				start.postProcess(world, random, box);
				placed = true;
			}
		}
		return placed;
	}
	public boolean isInsideStructure(int x, int y, int z) {
		for (Iterator iterator = this.structureMap.values().iterator(); iterator.hasNext();) {
			StructureComponentGroup start = (StructureComponentGroup)iterator.next();
			if (start.isValid() && start.getBoundingBox().isInside(x, y, z)) {
				for (Iterator pieces = start.getComponents().iterator(); pieces.hasNext();) {
					if (((StructurePiece)pieces.next()).getBoundingBox().isInside(x, y, z)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	public BlockPos findNearest(World world, int x, int y, int z) {
		// Always null here. The game's generator returns the position of the nearest structure
		// start.
		return null;
	}
}
