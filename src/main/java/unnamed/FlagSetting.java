/*
 * Item form of a block with subtypes, whose icon, tint and name all come from the stack's damage
 * value.
 */
package unnamed;

public class FlagSetting extends BlockItem {
	public FlagSetting(int id) {
		super(id);
		this.setMaxDamage(0);
		this.setHasSubtypes(true);
	}
	
	@Override
	public int getDamageValue(int typeID) {
		// Sets the 4 bit and keeps the lower bits, e.g. 1 gives 5.
		return typeID | 4;
	}
	
	@Override
	public int getIconFromDamage(int typeID) {
		return Block.LeavesBlock.getTexture(0, typeID);
	}
	  
	@Override
	public int getColorFromItemStack(ItemStack targetItem, int color) {
		int damage = targetItem.getRawDamage();
		// Bit 1 is tested before bit 2, so damage 3 takes the fog tint, and a value with neither
		// bit takes the water tint.
		if ((damage & 0x1) == 1) {
			return ColorTable.getFogTint();
		}
		if ((damage & 0x2) == 2) {
			return ColorTable.getSkyTint();
		}
		return ColorTable.getWaterTint();
	}
	
	@Override
	public String getUnlocalizedName(ItemStack target) {
		int index = target.getRawDamage();

		// out-of-range damage values fall back to the first name
		if (index < 0 || index >= LeavesBlock.names.length) {
			index = 0;
		}

		return super.getItemName() + "." + LeavesBlock.names[index];
	}
}
