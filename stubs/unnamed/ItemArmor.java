// Stand-in for the armor item, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ItemArmor extends Item {
	public ItemArmor(int id, EquipmentSlot material, int renderIndex, int armorType) {
		super(id);
		this.material = material;
		this.renderIndex = renderIndex;
		this.armorType = armorType;
		// Unlike the game's armour, protection and durability stay 0 here.
		this.maxStackSize = 1;
	}
	public int armorType;
	public int damageReduceAmount;
	private EquipmentSlot material;
	public EquipmentSlot getEquipmentSlot() {
		return this.material;
	}
	public boolean hasColor(ItemStack stack) {
		return false;
	}
	public int getColor(ItemStack stack) {
		return 0;
	}
	public void setColor(ItemStack stack, int color) {
	}
	public int renderIndex;
	public void removeDye(ItemStack stack) {
	}
}
