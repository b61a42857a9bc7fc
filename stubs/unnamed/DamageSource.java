// Stand-in for a damage source, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DamageSource {
	public static final DamageSource thorns = new DamageSource();
	public static DamageSource causedBy(Entity entity) {
		return thorns;
	}
	public static final DamageSource explosion = new DamageSource();
}
