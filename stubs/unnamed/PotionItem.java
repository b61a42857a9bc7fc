// Stand-in for the potion item, which no file of the tree holds: it is drunk (its effects applied, the bottle given back) or, as a splash potion, thrown.
package unnamed;

public class PotionItem extends Item {
	public PotionItem(int id) {
		super(id);
		this.setHasSubtypes(true);
		this.setMaxStackSize(1);
	}
	public static boolean isSplash(int damage) {
		return (damage & 16384) != 0;
	}
	// the rules that give a potion's damage its effects are not in the tree: no potion is known to have any
	public java.util.List getPotionEffects(ItemStack stack) {
			return new java.util.ArrayList();
		}
	public ItemStack onItemRightClick(ItemStack stack, World world, Player player) {
		if (!isSplash(stack.getRawDamage())) {
			player.setItemInUse(stack, this.getMaxUseDuration(stack));
			return stack;
		}
		if (!player.abilities.isCreativeMode) {
			--stack.count;
		}
		if (!world.clientSide) {
			world.spawnEntity(new ThrownPotion(world, player, stack));
		}
		return stack;
	}
	public ItemStack onFinishUsing(ItemStack stack, World world, Player player) {
		if (!world.clientSide) {
			java.util.List effects = this.getPotionEffects(stack);
			for (int i = 0; i < effects.size(); ++i) {
				player.addPotionEffect(new PotionEffect((PotionEffect)effects.get(i)));
			}
		}
		if (player.abilities.isCreativeMode) {
			return stack;
		}
		--stack.count;
		// With potions left, the game also puts an empty bottle in the inventory; this stub gives
		// one only for the last.
		return stack.count <= 0 ? new ItemStack(Item.glassBottle) : stack;
	}
	public int getMaxUseDuration(ItemStack stack) {
		return 32;
	}
	public EnumAction getItemUseAction(ItemStack stack) {
		return EnumAction.drink;
	}
}
