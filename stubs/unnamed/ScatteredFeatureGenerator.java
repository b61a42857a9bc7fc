// Stand-in for the structure generator in TerrainChunkGenerator2, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ScatteredFeatureGenerator extends ChunkProvider2 {
	private List monsters = new ArrayList();
	public List getMonsters() {
		return this.monsters;
	}
}
