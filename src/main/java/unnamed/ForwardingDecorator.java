/*
 * Dispenses potions. Stacks whose damage value marks a splash potion go through a
 * SplashPotionDispenseBehavior built around this decorator, and all other stacks go to a default
 * ItemBase2 behaviour.
 */
package unnamed;

public class ForwardingDecorator implements DispenseBehavior {
	private final ItemBase2 delegate;
	final net.minecraft.a source;

	public ForwardingDecorator(net.minecraft.a owner) {
		this.source = owner;
		this.delegate = new ItemBase2();
	}

	public ItemStack dispense(VolumeBounds bounds, ItemStack stack) {
		ItemStack result = stack;
		if(!Block.enabled) {
			if(PotionItem.isSplash(stack.getRawDamage())) {
				return (new SplashPotionDispenseBehavior(this, stack)).dispense(bounds, stack);
			}

			result = this.delegate.dispense(bounds, stack);
		}

		return result;
	}
}
