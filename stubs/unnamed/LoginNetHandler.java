// Stand-in for the integrated server's player list, registered in its constructor, which no file of the tree holds: it logs players in and out, keeps their saved data and tells all players what they share.
package unnamed;

public class LoginNetHandler {
	private final net.minecraft.a server;
	public final java.util.List playerEntityList = new java.util.ArrayList();
	private WorldState[] worlds;
	private GameMode gameType;
	private boolean commandsAllowedForAll;
	protected int viewDistance = 10;
	public LoginNetHandler(net.minecraft.a server) {
		this.server = server;
	}
	public void setPlayerManager(WorldState[] worlds) {
		this.worlds = worlds;
	}
	public int getViewDistance() {
		return this.viewDistance;
	}
	// a new connection: a server player with the session's name where it was saved (or at spawn), told its world, spawn, abilities, held slot, position, time and inventory
	public void initializeConnectionToPlayer(PacketConnection connection, String username) {
		ServerPlayer player = new ServerPlayer(this.worlds[0], username, new InteractionManager(this.worlds[0]));
		this.readPlayerData(player);
		WorldState world = this.server.getWorld(player.dimension);
		if (world == null) {
			world = this.worlds[0];
			player.dimension = 0;
		}
		player.world = world;
		player.interactionManager.setWorld(world);
		player.moveToFreeSpace();
		player.interactionManager.initMode(this.gameType != null ? this.gameType : world.getWorldInfo2().getGameType());
		ServerNetHandler handler = new ServerNetHandler(this.server, connection, player);
		JoinGamePacket join = new JoinGamePacket();
		join.entityId = player.entityId;
		join.worldType = world.getWorldInfo2().getTerrainType();
		join.gameMode = player.interactionManager.getMode();
		join.hardcore = world.getWorldInfo2().isHardcore();
		join.dimension = world.dimension.dimensionId;
		join.difficulty = this.server.getDifficulty();
		join.maxPlayers = 8;
		handler.sendPacket(join);
		BlockPos spawn = world.getSpawnPoint();
		SpawnPositionPacket spawnPacket = new SpawnPositionPacket();
		spawnPacket.x = spawn.x;
		spawnPacket.y = spawn.y;
		spawnPacket.z = spawn.z;
		handler.sendPacket(spawnPacket);
		handler.sendPacket(abilitiesOf(player));
		HeldItemPacket held = new HeldItemPacket();
		held.slot = player.inventory.currentItem;
		handler.sendPacket(held);
		handler.setPlayerLocation(player.posX, player.posY, player.posZ, player.rotationYaw, player.rotationPitch);
		this.playerEntityList.add(player);
		world.spawnEntity(player);
		handler.sendPacket(timeOf(world));
		sendWeather(player, world);
		player.defaultMoveController.addListener(player);
	}
	private static void sendWeather(ServerPlayer player, World world) {
		if (world.getWorldInfo2().isRaining()) {
			player.netHandler.sendPacket(new BytePairPacket(1, 0));
		}
	}
	static AbilitiesPacket abilitiesOf(Player player) {
		AbilitiesPacket packet = new AbilitiesPacket();
		packet.flying = player.abilities.isFlying;
		packet.creative = player.abilities.isCreativeMode;
		packet.invulnerable = player.abilities.disableDamage;
		packet.allowFlying = player.abilities.allowFlying;
		packet.flySpeed = player.abilities.getFlySpeed();
		packet.walkSpeed = player.abilities.getWalkSpeed();
		return packet;
	}
	private static TimePacket timeOf(World world) {
		TimePacket packet = new TimePacket();
		packet.time = world.getWorldTime();
		packet.dayTime = world.getTotalWorldTime();
		return packet;
	}
	public void playerLoggedOut(ServerPlayer player) {
		this.writePlayerData(player);
		player.world.removeEntity(player);
		this.playerEntityList.remove(player);
	}
	// a dead player comes back at the spawn of the main world as a new server player with its id and connection
	public ServerPlayer respawnPlayer(ServerPlayer old) {
		old.world.removeEntityDangerously(old);
		this.playerEntityList.remove(old);
		WorldState world = this.worlds[0];
		ServerPlayer player = new ServerPlayer(world, old.getEntityName(), new InteractionManager(world));
		player.entityId = old.entityId;
		player.netHandler = old.netHandler;
		player.netHandler.player = player;
		player.interactionManager.initMode(old.interactionManager.getMode());
		RespawnPacket packet = new RespawnPacket();
		packet.dimension = world.dimension.dimensionId;
		packet.difficulty = this.server.getDifficulty();
		packet.gameMode = player.interactionManager.getMode();
		packet.worldType = world.getWorldInfo2().getTerrainType();
		player.netHandler.sendPacket(packet);
		player.netHandler.setPlayerLocation(player.posX, player.posY, player.posZ, player.rotationYaw, player.rotationPitch);
		this.playerEntityList.add(player);
		world.spawnEntity(player);
		sendWeather(player, world);
		player.defaultMoveController.addListener(player);
		return player;
	}
	public void tick() {
		for (int i = 0; i < this.playerEntityList.size(); ++i) {
			ServerPlayer player = (ServerPlayer)this.playerEntityList.get(i);
			if (player.timeInPortal >= 80) {
				player.timeInPortal = 0;
				player.portalCooldown = 100;
				this.transferPlayerToDimension(player, player.dimension == -1 ? 0 : -1);
			}
		}
		if (this.server.getTickCounter() % 20 == 0) {
			for (int i = 0; i < this.playerEntityList.size(); ++i) {
				ServerPlayer player = (ServerPlayer)this.playerEntityList.get(i);
				player.netHandler.sendPacket(timeOf(player.world));
			}
		}
	}
	// through a portal: the player leaves its world for the other one (at an eighth of the distance into dimension -1, eight times out of it), the client is told to respawn there, and the world's PortalTeleporter finds or builds the portal it stands in
	public void transferPlayerToDimension(ServerPlayer player, int dimension) {
		WorldState from = (WorldState)player.world;
		WorldState to = this.server.getWorld(dimension);
		double scale = dimension == -1 ? 0.125D : (player.dimension == -1 ? 8.0D : 1.0D);
		player.dimension = dimension;
		RespawnPacket packet = new RespawnPacket();
		packet.dimension = dimension;
		packet.difficulty = this.server.getDifficulty();
		packet.gameMode = player.interactionManager.getMode();
		packet.worldType = to.getWorldInfo2().getTerrainType();
		player.netHandler.sendPacket(packet);
		from.removeEntityDangerously(player);
		player.isDead = false;
		player.world = to;
		player.interactionManager.setWorld(to);
		player.forgetChunks();
		player.setLocationAndAngles(player.posX * scale, player.posY, player.posZ * scale, player.rotationYaw, player.rotationPitch);
		to.getChunkCache().loadChunk(MathHelper.floorDouble(player.posX) >> 4, MathHelper.floorDouble(player.posZ) >> 4);
		to.getTeleporter().teleport(player, player.posX, player.posY, player.posZ, player.rotationYaw);
		to.spawnEntity(player);
		player.netHandler.setPlayerLocation(player.posX, player.posY, player.posZ, player.rotationYaw, player.rotationPitch);
		player.netHandler.sendPacket(timeOf(to));
		sendWeather(player, to);
		player.netHandler.sendPacket(abilitiesOf(player));
		player.sendContainer(player.defaultMoveController);
	}
	public void sendChatMsg(String message) {
		for (int i = 0; i < this.playerEntityList.size(); ++i) {
			((ServerPlayer)this.playerEntityList.get(i)).netHandler.sendPacket(new CommandString(message));
		}
	}
	// the host's data lives in the level data, every other player's in the world's players folder
	private boolean isHost(Player player) {
		return player.getEntityName().equalsIgnoreCase(this.server.getServerOwner());
	}
	private void readPlayerData(ServerPlayer player) {
		NBTTagCompound hostData = this.worlds[0].getWorldInfo2().getPlayerTag();
		if (hostData != null && this.isHost(player)) {
			player.readFromNBT(hostData);
		} else {
			this.worlds[0].getSaveHandler().getMapStorage().onRemoved(player);
		}
	}
	private void writePlayerData(ServerPlayer player) {
		this.worlds[0].getSaveHandler().getMapStorage().onAdded(player);
	}
	public void saveAllPlayerData() {
		for (int i = 0; i < this.playerEntityList.size(); ++i) {
			this.writePlayerData((ServerPlayer)this.playerEntityList.get(i));
		}
	}
	public NBTTagCompound getHostPlayerData() {
		for (int i = 0; i < this.playerEntityList.size(); ++i) {
			ServerPlayer player = (ServerPlayer)this.playerEntityList.get(i);
			if (this.isHost(player)) {
				NBTTagCompound tag = new NBTTagCompound();
				player.writeToNBT(tag);
				return tag;
			}
		}
		return null;
	}
	public void setGameType(GameMode gameType) {
		this.gameType = gameType;
	}
	public void setCommandsAllowedForAll(boolean allowed) {
		this.commandsAllowedForAll = allowed;
	}
	public int getMaxTrackingDistance() {
		return this.viewDistance * 16 - 16;
	}
	public String[] getAllUsernames() {
		String[] names = new String[this.playerEntityList.size()];
		for (int i = 0; i < names.length; ++i) {
			names[i] = ((Player)this.playerEntityList.get(i)).getEntityName();
		}
		return names;
	}
	public ServerPlayer getPlayerForUsername(String name) {
		for (int i = 0; i < this.playerEntityList.size(); ++i) {
			ServerPlayer player = (ServerPlayer)this.playerEntityList.get(i);
			if (player.getEntityName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}
	/**
	 * This stub ignores every argument and returns a copy of all listed players, whereas the
	 * player list it imitates keeps only players within the range, game mode and experience levels
	 * asked for, up to the limit.
	 */
	public java.util.List selectEntities(BlockPos origin, int minRange, int maxRange, int limit, int gameMode, int minLevel, int maxLevel) {
		return new java.util.ArrayList(this.playerEntityList);
	}
}
