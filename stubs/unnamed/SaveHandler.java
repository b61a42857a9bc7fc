// Stand-in for the world save handler, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SaveHandler implements WorldSaveHandler2 {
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
	}
	protected java.io.File getWorldDirectory() {
		return this.worldDirectory;
	}
	public RuleSet getWorldInfo() {
		return null;
	}
	public void checkSessionLock() throws SessionLockException {
	}
	public ChunkProvider getPlayerStorage(WorldProvider provider) {
		return null;
	}
	public void saveWorldInfoWithPlayer(RuleSet worldInfo, NBTTagCompound playerData) {
	}
	public void saveWorldInfo(RuleSet worldInfo) {
	}
	public CallbackListener getMapStorage() {
		return null;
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
