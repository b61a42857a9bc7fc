// Stand-in for the default dispenser behavior, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ItemBase2 implements DispenseBehavior {
	public ItemStack dispense(VolumeBounds source, ItemStack stack) {
		ItemStack result = this.dispenseStack(source, stack);
		this.playDispenseSound(source);
		return result;
	}
	protected ItemStack dispenseStack(VolumeBounds source, ItemStack stack) {
		return stack;
	}
	protected void playDispenseSound(VolumeBounds source) {
	}
}
