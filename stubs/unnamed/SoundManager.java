// Stand-in for the sound manager held by the main class (Minecraft.soundManager), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SoundManager {
}
