// Stand-in for the world save handler, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SaveHandler implements WorldSaveHandler2, CallbackListener {
	private final java.io.File worldDirectory;
	private final java.io.File playersDirectory;
	private final java.io.File mapDataDir;
	private final String saveDirectoryName;
	public SaveHandler(java.io.File saveDirectory, String directoryName, boolean createPlayersDir) {
		this.worldDirectory = new java.io.File(saveDirectory, directoryName);
		this.worldDirectory.mkdirs();
		this.playersDirectory = new java.io.File(this.worldDirectory, "players");
		this.mapDataDir = new java.io.File(this.worldDirectory, "data");
		this.mapDataDir.mkdirs();
		this.saveDirectoryName = directoryName;
		if (createPlayersDir) {
			this.playersDirectory.mkdirs();
		}
		this.setSessionLock();
	}
	private final long initializationTime = System.currentTimeMillis();
	// the session lock: this handler's start time, which a later handler of the same folder overwrites
	private void setSessionLock() {
		try {
			java.io.DataOutputStream output = new java.io.DataOutputStream(new java.io.FileOutputStream(new java.io.File(this.worldDirectory, "session.lock")));
			try {
				output.writeLong(this.initializationTime);
			} finally {
				output.close();
			}
		} catch (java.io.IOException e) {
			throw new RuntimeException("Failed to check session lock", e);
		}
	}
	protected java.io.File getWorldDirectory() {
		return this.worldDirectory;
	}
	// the level data: a compressed compound in level.dat, its world info under "Data"
	public RuleSet getWorldInfo() {
		return readLevelData(this.worldDirectory);
	}
	/**
	 * Only level.dat is read here; when it is missing or cannot be read, the result is null,
	 * whereas the game's save handler falls back to level.dat_old.
	 */
	static RuleSet readLevelData(java.io.File worldDirectory) {
		java.io.File file = new java.io.File(worldDirectory, "level.dat");
		if (file.exists()) {
			try {
				java.io.FileInputStream input = new java.io.FileInputStream(file);
				return new RuleSet(NbtIo.read(input).getCompoundTag("Data"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	public void checkSessionLock() throws SessionLockException {
		try {
			java.io.DataInputStream input = new java.io.DataInputStream(new java.io.FileInputStream(new java.io.File(this.worldDirectory, "session.lock")));
			try {
				if (input.readLong() != this.initializationTime) {
					throw new SessionLockException();
				}
			} finally {
				input.close();
			}
		} catch (java.io.IOException e) {
			throw new SessionLockException();
		}
	}
	public ChunkProvider getPlayerStorage(WorldProvider provider) {
		return new AnvilChunkLoader(this.worldDirectory);
	}
	public void saveWorldInfoWithPlayer(RuleSet worldInfo, NBTTagCompound playerData) {
		writeLevelData(this.worldDirectory, worldInfo.getTagCompoundWithPlayer(playerData));
	}
	public void saveWorldInfo(RuleSet worldInfo) {
		writeLevelData(this.worldDirectory, worldInfo.getTagCompound());
	}
	/**
	 * The compound is written straight over level.dat; the game's save handler writes a new file
	 * first and keeps the previous one as level.dat_old before renaming.
	 */
	static void writeLevelData(java.io.File worldDirectory, NBTTagCompound data) {
		NBTTagCompound root = new NBTTagCompound();
		root.setCompoundTag("Data", data);
		try {
			NbtIo.write(root, new java.io.FileOutputStream(new java.io.File(worldDirectory, "level.dat")));
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}
	// the players' data: one compressed compound a player in the players folder
	public CallbackListener getMapStorage() {
		return this;
	}
	public void onAdded(Player player) {
		NBTTagCompound tag = new NBTTagCompound();
		player.writeToNBT(tag);
		try {
			this.playersDirectory.mkdirs();
			NbtIo.write(tag, new java.io.FileOutputStream(new java.io.File(this.playersDirectory, player.getEntityName() + ".dat")));
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}
	public void onRemoved(Player player) {
		java.io.File file = new java.io.File(this.playersDirectory, player.getEntityName() + ".dat");
		if (file.isFile()) {
			try {
				player.readFromNBT(NbtIo.read(new java.io.FileInputStream(file)));
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
	}
	public String[] getNames() {
		String[] names = this.playersDirectory.list();
		for (int i = 0; names != null && i < names.length; ++i) {
			names[i] = names[i].replace(".dat", "");
		}
		return names == null ? new String[0] : names;
	}
	public void flush() {
	}
	public java.io.File getDataFile(String name) {
		return new java.io.File(this.mapDataDir, name + ".dat");
	}
	public String getSaveFolderName() {
		return this.saveDirectoryName;
	}
}
