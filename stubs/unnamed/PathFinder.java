// Stand-in for A* path finder, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PathFinder {
	private final ChunkCache cache;
	private final boolean canPassOpenDoors;
	private final boolean canPassClosedDoors;
	private final boolean avoidWater;
	private final boolean canSwim;
	public PathFinder(ChunkCache cache, boolean canPassOpenDoors, boolean canPassClosedDoors, boolean avoidWater, boolean canSwim) {
		this.cache = cache;
		this.canPassOpenDoors = canPassOpenDoors;
		this.canPassClosedDoors = canPassClosedDoors;
		this.avoidWater = avoidWater;
		this.canSwim = canSwim;
	}
	public PathEntity findPath(Entity entity, Entity target, float distance) {
		return null;
	}
	public PathEntity findPath(Entity entity, int x, int y, int z, float distance) {
		return null;
	}
	public static int getPassability(Entity entity, int x, int y, int z, Position3i size, boolean canPassOpenDoors, boolean canPassClosedDoors, boolean avoidWater) {
			return 0;
		}
}
