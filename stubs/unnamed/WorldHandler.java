// Stand-in for the client world's handler that the renderer switches off, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WorldHandler {
	private boolean active = true;

	public void setActive(boolean active) {
		this.active = active;
	}
}
