/*
 * Item form of a block with subtypes, using damage as metadata and wool textures and dye names via
 * WoolBlock.invertMeta.
 */
package unnamed;

public class ItemBlockMeta extends BlockItem {
	public ItemBlockMeta(int id) {
		super(id);
		setMaxDamage(0);
		setHasSubtypes(true);
	}

	@Override
	public int getIconFromDamage(int i) {
		return Block.WoolBlock.getTexture(2, WoolBlock.invertMeta(i));
	}

	@Override
	public int getDamageValue(int i) {
		return i;
	}
	
	@Override
	public String getUnlocalizedName(ItemStack stack) {
        return super.getItemName() + "." + DyeItem.colorNames[WoolBlock.invertMeta(stack.getRawDamage())];
	}
}
