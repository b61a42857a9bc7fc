// Stand-in for the sword item, which no file of the tree holds: it hits harder by its material, cuts webs fast, and wears with use.
package unnamed;

/**
 * Swords cannot block in this stub, because the use action and duration stay the base defaults,
 * unlike the game's sword, which blocks while right-click is held.
 */
public class ItemSword extends Item {
	private final ToolMaterial material;
	public ItemSword(int id, ToolMaterial material) {
		super(id);
		this.material = material;
		this.maxStackSize = 1;
		this.setMaxDamage(material.getMaxUses());
		this.weaponDamage = 4 + material.getDamageBonus();
	}
	private int weaponDamage;
	public int getWeaponDamage() {
			return this.weaponDamage;
		}
	public int getDurability(Entity entity) {
		return this.weaponDamage;
	}
	public float getDestroySpeed(ItemStack stack, Block block) {
		return block == Block.WebBlock ? 15.0F : 1.5F;
	}
	public boolean canHarvestBlock(Block block) {
		return block == Block.WebBlock;
	}
	public boolean hitEntity(ItemStack stack, LivingCreature target, LivingCreature attacker) {
		stack.damageItem(1, attacker);
		return true;
	}
	public boolean onBlockDestroyed(ItemStack stack, World world, int blockId, int x, int y, int z, LivingCreature entity) {
		if (Block.BLOCKS_BY_ID[blockId].getHardness(world, x, y, z) != 0.0F) {
			stack.damageItem(2, entity);
		}
		return true;
	}
	public boolean isFull3D() {
		return true;
	}
	public int getEnchantability() {
		return this.material.getEnchantability();
	}
	public boolean canRepairWith(ItemStack stack, ItemStack material) {
		return this.material.getRepairItemId() == material.itemId;
	}
}
