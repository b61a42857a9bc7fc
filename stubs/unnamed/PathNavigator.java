// Stand-in for a mob's path navigator, which no file of the tree holds: only the members the tree calls; it walks the mob along its path through the mob's move helper, point by point, and gives up on a path it makes no headway on.
package unnamed;

public class PathNavigator {
	private final LivingCreature entity;
	private final World world;
	private PathEntity currentPath;
	private float speed;
	private float pathSearchRange;
	private boolean avoidsWater;
	private boolean canSwim;
	public PathNavigator(LivingCreature entity, World world, float pathSearchRange) {
			this.entity = entity;
			this.world = world;
			this.pathSearchRange = pathSearchRange;
		}
	public void setAvoidsWater(boolean avoidsWater) {
			this.avoidsWater = avoidsWater;
		}
	public boolean getAvoidsWater() {
			return this.avoidsWater;
		}
	public void setCanSwim(boolean canSwim) {
			this.canSwim = canSwim;
		}
	public void setSpeed(float speed) {
			this.speed = speed;
		}
	public PathEntity getPathToPosition(double x, double y, double z) {
			return this.world.findPath(this.entity, MathHelper.floorDouble(x), (int) y, MathHelper.floorDouble(z), this.pathSearchRange, false, false, this.avoidsWater, this.canSwim);
		}
	public PathEntity findPath(Entity target) {
			return this.world.findPath(this.entity, target, this.pathSearchRange, false, false, this.avoidsWater, this.canSwim);
		}
	public boolean moveTo(double x, double y, double z, float speed) {
			return this.setPath(this.getPathToPosition(x, y, z), speed);
		}
	public boolean tryMoveToEntityLiving(Entity target, float speed) {
			return this.setPath(this.findPath(target), speed);
		}
	public boolean setPath(PathEntity path, float speed) {
			this.currentPath = path;
			this.speed = speed;
			this.ticksWithoutHeadway = 0;
			return path != null;
		}
	private int ticksWithoutHeadway;
	public PathEntity getPath() {
			return this.currentPath;
		}
	public void onUpdateNavigation() {
			if (this.isPathFinished()) {
				return;
			}
			PathPoint point = this.currentPath.getCurrentPosition(this.entity);
			double dx = point.xCoord - this.entity.posX;
			double dz = point.zCoord - this.entity.posZ;
			if (dx * dx + dz * dz < 0.25D && Math.abs(point.yCoord - this.entity.boundingBox.minY) < 1.0D) {
				this.currentPath.advance();
				this.ticksWithoutHeadway = 0;
				if (this.isPathFinished()) {
					this.clearPathEntity();
					return;
				}
				point = this.currentPath.getCurrentPosition(this.entity);
			}
			// Here the path is dropped after 100 ticks in a row without reaching its next point;
			// the game's navigator instead checks every 100 ticks whether the mob has moved less
			// than 1.5 blocks since the last check.
			if (++this.ticksWithoutHeadway > 100) {
				this.clearPathEntity();
				return;
			}
			this.entity.getMoveHelper().setMoveTo(point.xCoord, point.yCoord, point.zCoord, this.speed);
		}
	public boolean isPathFinished() {
			return this.currentPath == null || this.currentPath.isFinished();
		}
	public void clearPathEntity() {
			this.currentPath = null;
		}
}
