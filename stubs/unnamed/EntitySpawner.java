// Stand-in for the static spawnEntity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntitySpawner {
	public static Entity spawnEntity(World world, int id, double x, double y, double z) {
		// Always null here, spawning nothing, unlike the real method.
		return null;
	}
}
