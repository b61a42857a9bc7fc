// Stand-in for the server-side world listener, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WorldListener implements WorldAccess {
	public void markBlockForUpdate(int x, int y, int z) {
	}
	public void markBlockForRenderUpdate(int x, int y, int z) {
	}
	public void markBlockRangeForRenderUpdate(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
	}
	public void playSound(String sound, double x, double y, double z, float volume, float pitch) {
	}
	public void playSound(Player player, String sound, double x, double y, double z, float volume, float pitch) {
	}
	public void spawnParticle(String name, int x, int y, int z) {
	}
	public void spawnParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
	}
	public void onEntityAdded(Entity entity) {
	}
	public void onEntityRemoved(Entity entity) {
	}
	public void sendBlockEvent(int event, int x, int y, int z, int data) {
	}
	public void playAuxSFX(Player player, int event, int x, int y, int z, int data) {
	}
	public void setTileStates(int entityId, int x, int y, int z, int progress) {
	}
	private final net.minecraft.a server;
	private final WorldState world;
	public WorldListener(net.minecraft.a server, WorldState world) {
		this.server = server;
		this.world = world;
	}
	public void playRecord(String record, int x, int y, int z) {
	}
}
