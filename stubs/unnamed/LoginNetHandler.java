// Stand-in for the object the integrated server registers in its constructor, which no file of the tree holds: only the members the tree calls.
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
	public void saveAllPlayerData() {
	}
	// the host's player, kept in the level data of a single-player world
	public NBTTagCompound getHostPlayerData() {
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
	public java.util.List selectEntities(BlockPos origin, int minRange, int maxRange, int limit, int gameMode, int minLevel, int maxLevel) {
		return new java.util.ArrayList(this.playerEntityList);
	}
}
