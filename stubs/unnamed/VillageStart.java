// Stand-in for the structure start of VillageStructure, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.Random;

public class VillageStart extends StructureComponentGroup {
	public VillageStart(World world, Random random, int chunkX, int chunkZ, int size) {
	}
}
