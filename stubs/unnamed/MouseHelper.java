// Stand-in for the mouse-look helper held by the main class (Minecraft.mouseHelper), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MouseHelper {
	public int deltaX;
	public int deltaY;
	public void mouseXYChange() {
		this.deltaX = org.lwjgl.input.Mouse.getDX();
		this.deltaY = org.lwjgl.input.Mouse.getDY();
	}
}
