// Stand-in for the sword item, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ItemSword extends Item {
	public ItemSword(int id) {
		super(id);
		this.maxStackSize = 1;
	}
	private int weaponDamage;
	public int getWeaponDamage() {
			return this.weaponDamage;
		}
}
