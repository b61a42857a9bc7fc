// Stand-in for a damage source, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * In this stub every source is a bare holder: causedBy hands back the shared thorns source for any
 * entity, getEntity always gives null, and the unblockable, explosion, creative and fire flags are
 * never set, so their getters give false.
 */
public class DamageSource {
	public static final DamageSource thorns = new DamageSource();
	public static DamageSource causedBy(Entity entity) {
		return thorns;
	}
	public static final DamageSource explosion = new DamageSource();
	public String damageType;
	private boolean unblockable;
	private boolean explosionDamage;
	private boolean creativeDamage;
	private boolean fireDamage;
	private float hungerDamage = 0.3F;
	public DamageSource() {
		}
	public DamageSource(String damageType) {
			this.damageType = damageType;
		}
	public static final DamageSource anvil = new DamageSource("anvil");
	public static final DamageSource drown = new DamageSource("drown");
	public static final DamageSource fall = new DamageSource("fall");
	public static final DamageSource fallingBlock = new DamageSource("fallingBlock");
	public static final DamageSource generic = new DamageSource("generic");
	public static final DamageSource inWall = new DamageSource("inWall");
	public static final DamageSource magic = new DamageSource("magic");
	public static final DamageSource onFire = new DamageSource("onFire");
	public static final DamageSource outOfWorld = new DamageSource("outOfWorld");
	public static final DamageSource wither = new DamageSource("wither");
	public static DamageSource causePlayerDamage(Player player) {
			return new NamedWrapper("player", player);
		}
	public static DamageSource causeMobDamage(LivingCreature entity) {
			return new NamedWrapper("mob", entity);
		}
	public static DamageSource thrown(Entity projectile, Entity thrower) {
			return new FormattedFeature("thrown", projectile, thrower);
		}
	public static DamageSource causeIndirectDamage(Entity projectile, Entity shooter) {
			return new FormattedFeature("fireball", projectile, shooter);
		}
	public Entity getEntity() {
			return null;
		}
	public Entity getPrimary() {
			return this.getEntity();
		}
	public String getDisplayName(Player player) {
			return this.damageType;
		}
	public boolean isFilteredWrapper() {
			return false;
		}
	public boolean isUnblockable() {
			return this.unblockable;
		}
	public boolean isCreativeDamage() {
			return this.creativeDamage;
		}
	public boolean isExplosion() {
			return this.explosionDamage;
		}
	public boolean isFireDamage() {
			return this.fireDamage;
		}
	public float getHungerDamage() {
			return this.hungerDamage;
		}
}
