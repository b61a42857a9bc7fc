// Stand-in for the dispense behaviour for splash potions, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SplashPotionDispenseBehavior implements DispenseBehavior {
	final ForwardingDecorator owner;
	final ItemStack stack;
	public SplashPotionDispenseBehavior(ForwardingDecorator owner, ItemStack stack) {
		this.owner = owner;
		this.stack = stack;
	}
	public ItemStack dispense(VolumeBounds source, ItemStack stack) {
		return stack;
	}
}
