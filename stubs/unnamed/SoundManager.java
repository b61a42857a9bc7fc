// Stand-in for the sound manager held by the main class (Minecraft.soundManager), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SoundManager {
	/**
	 * All empty in this stub; the real manager plays the sounds.
	 */
	public void playSound(String name, float x, float y, float z, float volume, float pitch) {
	}
	public void updateSounds() {
	}
	public void playSound(String name, float volume, float pitch) {
	}
}
