// Stand-in for the in-game HUD held by the main class (Minecraft.ingameGui), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class IngameGui {
}
