// Stand-in for the world listener, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * Callbacks through which a world tells its listeners of block changes, sounds, particles,
 * entities and events.
 */
public interface WorldAccess {
	void markBlockForUpdate(int x, int y, int z);
	void markBlockForRenderUpdate(int x, int y, int z);
	void markBlockRangeForRenderUpdate(int minX, int minY, int minZ, int maxX, int maxY, int maxZ);
	void playSound(String sound, double x, double y, double z, float volume, float pitch);
	void playSound(Player player, String sound, double x, double y, double z, float volume, float pitch);
	void spawnParticle(String name, int x, int y, int z);
	void spawnParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ);
	void onEntityAdded(Entity entity);
	void onEntityRemoved(Entity entity);
	void sendBlockEvent(int event, int x, int y, int z, int data);
	void playAuxSFX(Player player, int event, int x, int y, int z, int data);
	void setTileStates(int entityId, int x, int y, int z, int progress);
	void playRecord(String record, int x, int y, int z);
}
