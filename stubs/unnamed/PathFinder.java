// Stand-in for A* path finder, which no file of the tree holds: it searches the block positions an entity can stand in (walking, stepping one block up, dropping a few down) from the entity to the target, cheapest first, and returns the path to the target or to the nearest point it reached, as the tree's PathEntity of Position3i points.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

public class PathFinder {
	private final ChunkCache cache;
	private final boolean canPassOpenDoors;
	private final boolean canPassClosedDoors;
	private final boolean avoidWater;
	private final boolean canSwim;
	private final Map points = new HashMap();
	public PathFinder(ChunkCache cache, boolean canPassOpenDoors, boolean canPassClosedDoors, boolean avoidWater, boolean canSwim) {
		this.cache = cache;
		this.canPassOpenDoors = canPassOpenDoors;
		this.canPassClosedDoors = canPassClosedDoors;
		this.avoidWater = avoidWater;
		this.canSwim = canSwim;
	}
	public PathEntity findPath(Entity entity, Entity target, float distance) {
		return this.findPath(entity, target.posX, target.boundingBox.minY, target.posZ, distance);
	}
	public PathEntity findPath(Entity entity, int x, int y, int z, float distance) {
		return this.findPath(entity, (double)x + 0.5D, (double)y, (double)z + 0.5D, distance);
	}
	private PathEntity findPath(Entity entity, double x, double y, double z, float distance) {
		Position3i size = new Position3i(MathHelper.floorFloat(entity.width + 1.0F), MathHelper.floorFloat(entity.height + 1.0F), MathHelper.floorFloat(entity.width + 1.0F));
		Position3i start = this.point(MathHelper.floorDouble(entity.boundingBox.minX), MathHelper.floorDouble(entity.boundingBox.minY), MathHelper.floorDouble(entity.boundingBox.minZ));
		Position3i goal = this.point(MathHelper.floorDouble(x - (double)(entity.width / 2.0F)), MathHelper.floorDouble(y), MathHelper.floorDouble(z - (double)(entity.width / 2.0F)));
		PriorityQueue open = new PriorityQueue(16, new java.util.Comparator() {
			public int compare(Object a, Object b) {
				return Float.compare(((Position3i)a).fCost, ((Position3i)b).fCost);
			}
		});
		start.gCost = 0.0F;
		start.hCost = start.distance(goal);
		start.fCost = start.hCost;
		start.index = 0;
		open.add(start);
		Position3i nearest = start;
		while (!open.isEmpty()) {
			Position3i current = (Position3i)open.poll();
			if (current.closed) {
				continue;
			}
			if (current.equals(goal)) {
				return this.pathTo(start, goal);
			}
			current.closed = true;
			if (current.hCost < nearest.hCost) {
				nearest = current;
			}
			for (int side = 0; side < 4; ++side) {
				Position3i next = this.getSafePoint(entity, current.posX + (side == 0 ? 1 : (side == 1 ? -1 : 0)), current.posY, current.posZ + (side == 2 ? 1 : (side == 3 ? -1 : 0)), size);
				if (next == null || next.closed || next.distance(start) > distance) {
					continue;
				}
				float cost = current.gCost + current.distance(next);
				if (!next.hasIndex() || cost < next.gCost) {
					next.parent = current;
					next.gCost = cost;
					next.hCost = next.distance(goal);
					next.fCost = cost + next.hCost;
					next.index = 0;
					open.add(next);
				}
			}
		}
		return nearest == start ? null : this.pathTo(start, nearest);
	}
	// where the entity would stand stepping into the column: there, one block up when a block is in the way, or lower when there is nothing underneath
	private Position3i getSafePoint(Entity entity, int x, int y, int z, Position3i size) {
		int passability = getPassability(entity, x, y, z, size, this.canPassOpenDoors, this.canPassClosedDoors, this.avoidWater);
		if (passability == 0 && getPassability(entity, x, y + 1, z, size, this.canPassOpenDoors, this.canPassClosedDoors, this.avoidWater) == 1) {
			++y;
			passability = 1;
		}
		if (passability != 1 && !(passability == -1 && this.canSwim)) {
			return null;
		}
		for (int drop = 0; passability == 1 && getPassability(entity, x, y - 1, z, size, this.canPassOpenDoors, this.canPassClosedDoors, this.avoidWater) == 1; ++drop) {
			if (drop >= entity.getMaxSafePointTries() || y <= 0) {
				return null;
			}
			--y;
		}
		return this.point(x, y, z);
	}
	private Position3i point(int x, int y, int z) {
		Position3i key = new Position3i(x, y, z);
		Position3i point = (Position3i)this.points.get(key);
		if (point == null) {
			this.points.put(key, key);
			point = key;
		}
		return point;
	}
	private PathEntity pathTo(Position3i start, Position3i end) {
		ArrayList points = new ArrayList();
		for (Position3i point = end; point != start; point = point.parent) {
			points.add(0, point);
		}
		return points.isEmpty() ? null : new PathEntity((Position3i[])points.toArray(new Position3i[points.size()]));
	}
	// 1 when the entity's box fits at the position, 0 when a solid block is in it, -1 for lava, or water to be avoided
	public static int getPassability(Entity entity, int x, int y, int z, Position3i size, boolean canPassOpenDoors, boolean canPassClosedDoors, boolean avoidWater) {
		for (int bx = x; bx < x + size.posX; ++bx) {
			for (int by = y; by < y + size.posY; ++by) {
				for (int bz = z; bz < z + size.posZ; ++bz) {
					Block block = Block.BLOCKS_BY_ID[entity.world.getBlockId(bx, by, bz)];
					if (block != null) {
						if (block.blockMaterial == Material.LAVA || avoidWater && block.blockMaterial == Material.WATER) {
							return -1;
						}
						if (!block.isPassable(entity.world, bx, by, bz)) {
							return 0;
						}
					}
				}
			}
		}
		return 1;
	}
}
