// Stand-in for the server-side world listener, which no file of the tree holds: it sends block changes to the players who have the chunk and hands entities to the entity tracker.
package unnamed;

public class WorldListener implements WorldAccess {
	public void markBlockForUpdate(int x, int y, int z) {
		for (int i = 0; i < this.world.players.size(); ++i) {
			ServerPlayer player = (ServerPlayer)this.world.players.get(i);
			// Sent at once; the game's server batches each chunk's changes per tick.
			if (player.isWatchingChunk(x >> 4, z >> 4)) {
				player.netHandler.sendPacket(new BlockChangePacket(x, y, z, this.world));
				TileEntity tileEntity = this.world.getBlockEntity(x, y, z);
				if (tileEntity instanceof TileEntitySign) {
					player.netHandler.sendPacket(((TileEntitySign)tileEntity).getUpdatePacket());
				}
			}
		}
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
		this.world.getEntityTracker().addEntity(entity);
	}
	public void onEntityRemoved(Entity entity) {
		this.world.getEntityTracker().untrackEntity(entity);
	}
	public void sendBlockEvent(int event, int x, int y, int z, int data) {
	}
	// an effect reaches the players within 64 blocks but the one who caused it (its client played it already)
	public void playAuxSFX(Player player, int event, int x, int y, int z, int data) {
		for (int i = 0; i < this.world.players.size(); ++i) {
			ServerPlayer other = (ServerPlayer)this.world.players.get(i);
			if (other != player && other.getDistance(x, y, z) < 64.0D) {
				other.netHandler.sendPacket(new EffectPacket(event, x, y, z, data, false));
			}
		}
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
