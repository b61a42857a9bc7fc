// Stand-in for the target sorter, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WeightComparator implements java.util.Comparator {
	private final Entity entity;
	public WeightComparator(EntityAIBase goal, Entity entity) {
			this.entity = entity;
		}
	public int compare(Object first, Object second) {
			double a = this.entity.getDistanceSqToEntity((Entity) first);
			double b = this.entity.getDistanceSqToEntity((Entity) second);
			return a < b ? -1 : (a > b ? 1 : 0);
		}
}
