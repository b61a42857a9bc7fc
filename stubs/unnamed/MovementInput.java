// Stand-in for the player movement input base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MovementInput {
	public float moveStrafe;
	public float moveForward;
	public boolean jump;
	public boolean sneak;
	public void updatePlayerMoveState() {
	}
}
