// Stand-in for an entity tracker entry, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityTrackerEntry {
	public final Entity trackedEntity;
	public final int trackingDistance;
	public final int updateFrequency;
	public final boolean sendVelocityUpdates;
	public boolean positionUpdated;
	public final java.util.Set trackedPlayers = new java.util.HashSet();
	public EntityTrackerEntry(Entity trackedEntity, int trackingDistance, int updateFrequency, boolean sendVelocityUpdates) {
		this.trackedEntity = trackedEntity;
		this.trackingDistance = trackingDistance;
		this.updateFrequency = updateFrequency;
		this.sendVelocityUpdates = sendVelocityUpdates;
	}
	public void updatePlayerEntity(ServerPlayer player) {
		if (player != this.trackedEntity) {
			double dx = player.posX - this.trackedEntity.posX;
			double dz = player.posZ - this.trackedEntity.posZ;
			if (dx >= (double)(-this.trackingDistance) && dx <= (double)this.trackingDistance && dz >= (double)(-this.trackingDistance) && dz <= (double)this.trackingDistance) {
				this.trackedPlayers.add(player);
			} else {
				this.trackedPlayers.remove(player);
			}
		}
	}
	public void updatePlayerEntities(java.util.List players) {
		for (int i = 0; i < players.size(); ++i) {
			this.updatePlayerEntity((ServerPlayer)players.get(i));
		}
	}
	public void updatePlayerList(java.util.List players) {
		this.positionUpdated = false;
		this.updatePlayerEntities(players);
	}
	public void removeTrackedPlayer(ServerPlayer player) {
		this.trackedPlayers.remove(player);
	}
	public void forgetPlayer(ServerPlayer player) {
		this.trackedPlayers.remove(player);
	}
	public void sendDestroyPacket() {
		this.trackedPlayers.clear();
	}
	public void sendPacketToTrackedPlayers(Packet packet) {
	}
	public void sendPacketToTrackedPlayersAndSelf(Packet packet) {
	}
}
