// Stand-in for a mob's path navigator, which no file of the tree holds: only the members the tree calls.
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
			return path != null;
		}
	public PathEntity getPath() {
			return this.currentPath;
		}
	public void onUpdateNavigation() {
		}
	public boolean isPathFinished() {
			return this.currentPath == null || this.currentPath.isFinished();
		}
	public void clearPathEntity() {
			this.currentPath = null;
		}
}
