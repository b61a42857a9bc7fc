// Stand-in for the tool material enum with getMaxUses, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum ToolMaterial {
	;
	private int maxUses;
	private float efficiency;
	private int damageBonus;
	private int enchantability;
	public int getMaxUses() {
		return this.maxUses;
	}
	public float getEfficiency() {
		return this.efficiency;
	}
	public int getDamageBonus() {
		return this.damageBonus;
	}
	public int getEnchantability() {
		return this.enchantability;
	}
	public int getRepairItemId() {
		return 0;
	}
}
