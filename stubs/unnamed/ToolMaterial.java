// Stand-in for the tool material enum with getMaxUses, which no file of the tree holds: the five materials the tree's tool recipes name (planks, cobblestone, iron, diamond, gold), with plain values rising with the material.
package unnamed;

public enum ToolMaterial {
	WOOD(64, 2.0F, 0, 15),
	STONE(128, 4.0F, 1, 5),
	IRON(256, 6.0F, 2, 14),
	DIAMOND(1536, 8.0F, 3, 10),
	GOLD(32, 12.0F, 0, 22);
	private int maxUses;
	private float efficiency;
	private int damageBonus;
	private int enchantability;
	private ToolMaterial(int maxUses, float efficiency, int damageBonus, int enchantability) {
		this.maxUses = maxUses;
		this.efficiency = efficiency;
		this.damageBonus = damageBonus;
		this.enchantability = enchantability;
	}
	/**
	 * Round numbers here (64, 128, 256, 1536). The real materials give 59, 131, 250 and 1561.
	 */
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
	// the item it is repaired with: what its tools are crafted from
	public int getRepairItemId() {
		return this == WOOD ? Block.WoodBlock.id : this == STONE ? Block.CobblestoneBlock.id : this == IRON ? Item.ingotIron.itemId : this == DIAMOND ? Item.diamond.itemId : Item.ingotGold.itemId;
	}
}
