// Stand-in for the game's entity base class, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Entity {
	public World world;
}
