// Stand-in for the integrated server's network listener type returned by LocalServer.U, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class ServerListener {
	private boolean paused;
	public boolean isPaused() {
		return this.paused;
	}
	/**
	 * The body is empty and paused is never set, so ticking does nothing and isPaused is always
	 * false; the game's listener accepts pending connections and ticks the players' handlers here.
	 */
	public void networkTick() {
	}
}
