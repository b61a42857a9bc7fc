// Stand-in for the potion type table, which no file of the tree holds: the members the tree calls, each effect under its id.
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
	/**
	 * Always false here, and applyInstant does nothing; in the game, instant health and harming
	 * (ids 6 and 7, unset here) act at once.
	 */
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
	static {
		moveSpeed = new Potion(1);
		moveSlowdown = new Potion(2);
		digSpeed = new Potion(3);
		digSlowdown = new Potion(4);
		damageBoost = new Potion(5);
		jump = new Potion(8);
		confusion = new Potion(9);
		regeneration = new Potion(10);
		resistance = new Potion(11);
		fireResistance = new Potion(12);
		waterBreathing = new Potion(13);
		invisibility = new Potion(14);
		blindness = new Potion(15);
		nightVision = new Potion(16);
		hunger = new Potion(17);
		weakness = new Potion(18);
		poison = new Potion(19);
		wither = new Potion(20);
		strength = damageBoost;
	}
}
