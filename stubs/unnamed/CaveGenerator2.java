// Stand-in for the structure generator of the second terrain generator, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CaveGenerator2 extends ChunkProvider2 {
	private List structureSpawnList = new ArrayList();
	public List getStructureSpawnList() {
		return this.structureSpawnList;
	}
}
