// Stand-in for the save list over the saves folder, which no file of the tree holds: it lists the world folders and opens, renames and deletes them.
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SaveFormat implements ResourceRegistry {
	private final File savesDirectory;
	public SaveFormat(File savesDirectory) {
		this.savesDirectory = savesDirectory;
		savesDirectory.mkdirs();
	}
	public WorldSaveHandler2 getResource(String name, boolean createPlayersDir) {
		return new WorldSaveHandler3(this.savesDirectory, name, createPlayersDir);
	}
	// the folder names of the worlds that have level data
	public List listResources() {
		List names = new ArrayList();
		File[] dirs = this.savesDirectory.listFiles();
		for (int i = 0; dirs != null && i < dirs.length; ++i) {
			if (dirs[i].isDirectory() && this.findEntry(dirs[i].getName()) != null) {
				names.add(dirs[i].getName());
			}
		}
		Collections.sort(names);
		return names;
	}
	public void reload() {
		ChunkCache.flush();
	}
	public RuleSet findEntry(String name) {
		return SaveHandler.readLevelData(new File(this.savesDirectory, name));
	}
	public boolean hasEntry(String name) {
		return this.findEntry(name) != null;
	}
	public void setEntry(String name, String levelName) {
		RuleSet info = this.findEntry(name);
		if (info != null) {
			info.setLevelName(levelName);
			SaveHandler.writeLevelData(new File(this.savesDirectory, name), info.getTagCompoundWithPlayer(info.getPlayerTag()));
		}
	}
	/**
	 * The deletion is tried once, and the result is whether the world folder itself could be
	 * removed; the game's save list retries a failed deletion several times with a pause between
	 * tries.
	 */
	public boolean removeEntry(String name) {
		return delete(new File(this.savesDirectory, name));
	}
	private static boolean delete(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; ++i) {
			delete(children[i]);
		}
		return file.delete();
	}
	// the worlds are in the current format: nothing to convert
	public boolean registerEntry(String name, ChunkSaveContext progress) {
		return false;
	}
	public boolean isLocked(String name) {
		return false;
	}
}
