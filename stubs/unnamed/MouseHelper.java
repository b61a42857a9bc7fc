// Stand-in for the mouse-look helper held by the main class (Minecraft.mouseHelper), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MouseHelper {
}
