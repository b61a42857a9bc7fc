/*
 * Chunk provider that keeps chunks in a map keyed by packed x and z. loadChunk creates a chunk,
 * stores it and marks it loaded; provideChunk looks it up and, while Block.enabled is false,
 * returns one shared empty chunk for coordinates never loaded. unloadChunk notifies a non-empty
 * chunk and removes it from the map. It reports every chunk as existing and does no saving or
 * population.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ServerChunkProvider implements ChunkGenerator {

	private Chunk2 emptyChunk;
	private LongHashMap chunkMap = new LongHashMap();
	private List loadedChunks = new ArrayList();
	private World world;
	private static final String debugLabel;

	// XOR-decoded label for the debug string
	static {
		char[] chars = ("").toCharArray();
		for(int i = 0, len = chars.length; i < len; ++i)
			chars[i] ^= (i % 5 == 0 ? 5 : (i % 5 == 1 ? 45 : (i % 5 == 2 ? 3 : (i % 5 == 3 ? 26 : 67))));
		debugLabel = new String(chars).intern();
	}
	
	public ServerChunkProvider(World param1) {
		// Shared placeholder returned for every missing coordinate.
		this.emptyChunk = new EmptyDimension(param1, 0, 0);
		this.world = param1;
	}

	@Override
	public boolean chunkExists(int x, int z) {
		return true;
	}

	public void unloadChunk(int x, int z) {
		Chunk2 var3 = this.provideChunk(x, z);
		boolean empty = var3.isEmpty();
		if(!Block.enabled) {
			if(!empty) {
				var3.onChunkUnload();
			}

			// When x and z were never loaded, the placeholder was fetched, and removing an absent
			// key changes nothing.
			this.chunkMap.remove(GridPos.packLong(x, z));
			this.loadedChunks.remove(var3);
		}
	}

	public Chunk2 loadChunk(int x, int z) {
		Chunk2 var3 = new Chunk2(this.world, x, z);
		this.chunkMap.put(GridPos.packLong(x, z), var3);
		var3.isChunkLoaded = true;
		return var3;
	}

	public Chunk2 provideChunk(int x, int z) {
		Chunk2 var3 = (Chunk2)this.chunkMap.get(GridPos.packLong(x, z));
		
		// With Block.enabled true, missing coordinates yield null instead of the placeholder.
		return var3 == null && !Block.enabled ? this.emptyChunk : var3;
	}

	public boolean shouldSaveChunks(boolean var1, ChunkSaveContext prog) {
		return true;
	}

	public void populate(ChunkGenerator var1, int var2, int var3) {
	}

	public boolean needsSave() {
		return false;
	}

	public boolean isFlushing() {
		return false;
	}

	public String getName() {
		// Label followed by the number of chunks currently in the map.
		return debugLabel + this.chunkMap.size();
	}

	public List getPossibleCreatures(EntityTypes var1, int var2, int var3, int var4) {
		return null;
	}

	public BlockPos getNearestStructure(World param1, String param2, int param3, int param4, int param5) {
		return null;
	}

	public int getLoadedChunkCount() {
		// Counts the list, not the map that getName reports.
		return this.loadedChunks.size();
	}

	public void saveChunk(int var1, int var2) {
	}

}
