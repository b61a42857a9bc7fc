// Stand-in for the potion type table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Potion {
	public static Potion blindness;
	public static Potion nightVision;
	public static Potion confusion;
	public static Potion waterBreathing;
	public static final Potion[] potionTypes = new Potion[32];
	public final int id;
	protected Potion(int id) {
			this.id = id;
			potionTypes[id] = this;
		}
	public boolean isInstant() {
			return false;
		}
	public void applyInstant(LivingCreature thrower, LivingCreature target, int amplifier, double factor) {
		}
	public static Potion damageBoost;
	public static Potion digSlowdown;
	public static Potion digSpeed;
	public static Potion fireResistance;
	public static Potion hunger;
	public static Potion invisibility;
	public static Potion jump;
	public static Potion moveSlowdown;
	public static Potion moveSpeed;
	public static Potion poison;
	public static Potion regeneration;
	public static Potion resistance;
	public static Potion strength;
	public static Potion weakness;
	public static Potion wither;
}
