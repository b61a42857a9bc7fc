// Stand-in for an entity tracker entry, which no file of the tree holds: it tells the players in range (who have the entity's chunk) of the entity's spawn, its moves and data, and its removal.
package unnamed;

public class EntityTrackerEntry {
	public final Entity trackedEntity;
	public final int trackingDistance;
	public final int updateFrequency;
	public final boolean sendVelocityUpdates;
	public boolean positionUpdated;
	public final java.util.Set trackedPlayers = new java.util.HashSet();
	private int ticks;
	private int lastX;
	private int lastY;
	private int lastZ;
	private int lastYaw;
	private int lastPitch;
	private int lastHeadYaw;
	private double lastMotionX;
	private double lastMotionY;
	private double lastMotionZ;
	public EntityTrackerEntry(Entity trackedEntity, int trackingDistance, int updateFrequency, boolean sendVelocityUpdates) {
		this.trackedEntity = trackedEntity;
		this.trackingDistance = trackingDistance;
		this.updateFrequency = updateFrequency;
		this.sendVelocityUpdates = sendVelocityUpdates;
		this.lastX = MathHelper.floorDouble(trackedEntity.posX * 32.0D);
		this.lastY = MathHelper.floorDouble(trackedEntity.posY * 32.0D);
		this.lastZ = MathHelper.floorDouble(trackedEntity.posZ * 32.0D);
	}
	public void updatePlayerEntity(ServerPlayer player) {
		if (player != this.trackedEntity) {
			double dx = player.posX - this.trackedEntity.posX;
			double dz = player.posZ - this.trackedEntity.posZ;
			if (dx >= (double)(-this.trackingDistance) && dx <= (double)this.trackingDistance && dz >= (double)(-this.trackingDistance) && dz <= (double)this.trackingDistance && player.isWatchingChunk(this.trackedEntity.chunkCoordX, this.trackedEntity.chunkCoordZ)) {
				if (this.trackedPlayers.add(player)) {
					// Only the spawn packet and metadata go out here, unlike the real tracker,
					// which also sends a living entity's held item and armor right after it
					// spawns.
					Packet spawn = this.spawnPacket();
					if (spawn != null) {
						player.netHandler.sendPacket(spawn);
						if (this.trackedEntity instanceof EntityItem || !(spawn instanceof NamedEntitySpawnPacket || spawn instanceof MobSpawnPacket)) {
							MetadataPacket metadata = new MetadataPacket();
							metadata.entityId = this.trackedEntity.entityId;
							metadata.metadata = this.trackedEntity.getDataWatcher().getAllWatched();
							player.netHandler.sendPacket(metadata);
						}
					}
				}
			} else if (this.trackedPlayers.remove(player)) {
				player.netHandler.sendPacket(destroyPacket(this.trackedEntity));
			}
		}
	}
	public void updatePlayerEntities(java.util.List players) {
		for (int i = 0; i < players.size(); ++i) {
			this.updatePlayerEntity((ServerPlayer)players.get(i));
		}
	}
	// each tick: who is in range, and every updateFrequency ticks where the entity is, how it looks and moves and what changed in its data
	public void updatePlayerList(java.util.List players) {
		this.positionUpdated = false;
		this.updatePlayerEntities(players);
		if (this.ticks++ % this.updateFrequency == 0) {
			Entity entity = this.trackedEntity;
			int x = MathHelper.floorDouble(entity.posX * 32.0D);
			int y = MathHelper.floorDouble(entity.posY * 32.0D);
			int z = MathHelper.floorDouble(entity.posZ * 32.0D);
			int yaw = MathHelper.floorFloat(entity.rotationYaw * 256.0F / 360.0F);
			int pitch = MathHelper.floorFloat(entity.rotationPitch * 256.0F / 360.0F);
			// Any change sends a full teleport here, unlike the real tracker, which sends small
			// relative move or look packets and only falls back to a teleport for large jumps or
			// at intervals.
			if (x != this.lastX || y != this.lastY || z != this.lastZ || yaw != this.lastYaw || pitch != this.lastPitch) {
				TeleportPacket teleport = new TeleportPacket();
				teleport.entityId = entity.entityId;
				teleport.x = x;
				teleport.y = y;
				teleport.z = z;
				teleport.yaw = (byte)yaw;
				teleport.pitch = (byte)pitch;
				this.sendPacketToTrackedPlayers(teleport);
				this.lastX = x;
				this.lastY = y;
				this.lastZ = z;
				this.lastYaw = yaw;
				this.lastPitch = pitch;
				this.positionUpdated = true;
			}
			int headYaw = MathHelper.floorFloat(entity.getRotationYawHead() * 256.0F / 360.0F);
			if (headYaw != this.lastHeadYaw) {
				HeadRotationPacket head = new HeadRotationPacket();
				head.entityId = entity.entityId;
				head.headYaw = (byte)headYaw;
				this.sendPacketToTrackedPlayers(head);
				this.lastHeadYaw = headYaw;
			}
			// Any change in motion is sent here, unlike the real tracker, which waits until the
			// motion has changed by more than a small threshold or has dropped to zero.
			if (this.sendVelocityUpdates && (entity.motionX != this.lastMotionX || entity.motionY != this.lastMotionY || entity.motionZ != this.lastMotionZ)) {
				this.sendPacketToTrackedPlayers(velocityPacket(entity));
				this.lastMotionX = entity.motionX;
				this.lastMotionY = entity.motionY;
				this.lastMotionZ = entity.motionZ;
			}
			java.util.List changed = entity.getDataWatcher().getChanged();
			if (!changed.isEmpty()) {
				MetadataPacket metadata = new MetadataPacket();
				metadata.entityId = entity.entityId;
				metadata.metadata = changed;
				this.sendPacketToTrackedPlayersAndSelf(metadata);
			}
		}
		if (this.trackedEntity.velocityChanged) {
			this.sendPacketToTrackedPlayersAndSelf(velocityPacket(this.trackedEntity));
			this.trackedEntity.velocityChanged = false;
		}
	}
	/**
	 * Motion is not clamped here, unlike the real velocity packet, which limits each axis to 3.9
	 * before multiplying by 8000, so a large speed overflows the short it is sent as.
	 */
	private static VelocityPacket velocityPacket(Entity entity) {
		VelocityPacket velocity = new VelocityPacket();
		velocity.entityId = entity.entityId;
		velocity.velocityX = (int)(entity.motionX * 8000.0D);
		velocity.velocityY = (int)(entity.motionY * 8000.0D);
		velocity.velocityZ = (int)(entity.motionZ * 8000.0D);
		return velocity;
	}
	private static DestroyEntitiesPacket destroyPacket(Entity entity) {
		DestroyEntitiesPacket packet = new DestroyEntitiesPacket();
		packet.entityIds = new int[]{entity.entityId};
		return packet;
	}
	// the packet the client builds the entity from: a named player, a registered mob, or an object of the kinds ClientNetHandler knows
	private Packet spawnPacket() {
		Entity entity = this.trackedEntity;
		int x = MathHelper.floorDouble(entity.posX * 32.0D);
		int y = MathHelper.floorDouble(entity.posY * 32.0D);
		int z = MathHelper.floorDouble(entity.posZ * 32.0D);
		byte yaw = (byte)(int)(entity.rotationYaw * 256.0F / 360.0F);
		byte pitch = (byte)(int)(entity.rotationPitch * 256.0F / 360.0F);
		if (entity instanceof Player) {
			Player player = (Player)entity;
			NamedEntitySpawnPacket packet = new NamedEntitySpawnPacket();
			packet.entityId = entity.entityId;
			packet.name = player.getEntityName();
			packet.x = x;
			packet.y = y;
			packet.z = z;
			packet.yaw = yaw;
			packet.pitch = pitch;
			ItemStack held = player.inventory.getCurrentItem();
			packet.heldItem = held == null ? 0 : held.itemId;
			packet.metadata = entity.getDataWatcher().getAllWatched();
			return packet;
		}
		if (entity instanceof LivingCreature) {
			int type = EntityNames.getId(entity);
			if (type < 0) {
				return null;
			}
			MobSpawnPacket packet = new MobSpawnPacket();
			packet.entityId = entity.entityId;
			packet.type = type;
			packet.x = x;
			packet.y = y;
			packet.z = z;
			packet.yaw = yaw;
			packet.pitch = pitch;
			packet.headYaw = (byte)(int)(entity.getRotationYawHead() * 256.0F / 360.0F);
			packet.motionX = (int)(entity.motionX * 8000.0D);
			packet.motionY = (int)(entity.motionY * 8000.0D);
			packet.motionZ = (int)(entity.motionZ * 8000.0D);
			packet.metadata = entity.getDataWatcher().getAllWatched();
			return packet;
		}
		// Experience orbs and paintings get no packet here, so they are never shown, unlike the
		// real tracker, which has a separate spawn packet for each of them.
		Integer type = entity instanceof ThrownOrb ? Integer.valueOf(10 + ((ThrownOrb)entity).power) : (Integer)objectTypes.get(entity.getClass());
		if (type == null) {
			return null;
		}
		SpawnObjectPacket packet = new SpawnObjectPacket();
		packet.entityId = entity.entityId;
		packet.type = type.intValue();
		packet.x = x;
		packet.y = y;
		packet.z = z;
		packet.yaw = yaw;
		packet.pitch = pitch;
		packet.speedX = (int)(entity.motionX * 8000.0D);
		packet.speedY = (int)(entity.motionY * 8000.0D);
		packet.speedZ = (int)(entity.motionZ * 8000.0D);
		return packet;
	}
	// the object kinds, by the numbers ClientNetHandler builds them from
	private static final java.util.Map objectTypes = new java.util.HashMap();
	static {
		Object[] kinds = {EntityBoat.class, 1, EntityItem.class, 2, SmokeCloudEntity.class, 50, EntityArrow.class, 60, EntitySmoke.class, 61, RandomSpawnEntity.class, 62, ItemEntityCounter.class, 63, Fireball.class, 64, EntityEnderPearl.class, 65, SmallMobEntity.class, 66, FallingBlockEntity.class, 70, EyeOfEnder.class, 72, ThrownPotion.class, 73, ThrownExpBottle.class, 75, EntityFireworks.class, 76};
		for (int i = 0; i < kinds.length; i += 2) {
			objectTypes.put(kinds[i], kinds[i + 1]);
		}
	}
	public void removeTrackedPlayer(ServerPlayer player) {
		this.trackedPlayers.remove(player);
	}
	public void forgetPlayer(ServerPlayer player) {
		if (this.trackedPlayers.remove(player)) {
			player.netHandler.sendPacket(destroyPacket(this.trackedEntity));
		}
	}
	public void sendDestroyPacket() {
		this.sendPacketToTrackedPlayers(destroyPacket(this.trackedEntity));
		this.trackedPlayers.clear();
	}
	public void sendPacketToTrackedPlayers(Packet packet) {
		for (Object player : this.trackedPlayers) {
			((ServerPlayer)player).netHandler.sendPacket(packet);
		}
	}
	public void sendPacketToTrackedPlayersAndSelf(Packet packet) {
		this.sendPacketToTrackedPlayers(packet);
		if (this.trackedEntity instanceof ServerPlayer) {
			((ServerPlayer)this.trackedEntity).netHandler.sendPacket(packet);
		}
	}
}
