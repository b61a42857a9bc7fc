/*
 * Declares how a world's chunks are loaded by chunk coordinates and saved, with separate hooks for
 * extra data and a periodic tick.
 */
package unnamed;

import java.io.IOException;

public interface ChunkProvider {

   Chunk2 loadChunk(World world, int chunkX, int chunkZ) throws IOException;

   void saveChunk(World world, Chunk2 chunk) throws SessionLockException;

   void saveChunkData(World world, Chunk2 chunk);

   void saveExtra();

   void tick();
}
