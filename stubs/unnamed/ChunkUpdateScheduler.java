// Stand-in for the chunk-update strategy, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface ChunkUpdateScheduler {
	void initialize();
	void shutdown();
	ChunkRenderer createChunkRenderer(World world, java.util.List chunks, int x, int y, int z, int size);
	void beginFrame(WorldRenderer worldRenderer, LivingCreature player);
	void endFrame();
	boolean prepareChunks(WorldRenderer worldRenderer, LivingCreature player, boolean idle);
	void pause();
	void resume();
	void reset();
}
