// Stand-in for the dispenser item behavior, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface DispenseBehavior {
	ItemStack dispense(VolumeBounds source, ItemStack stack);
	DispenseBehavior NOOP = new DispenseBehavior() {
		public ItemStack dispense(VolumeBounds source, ItemStack stack) {
			return stack;
		}
	};
}
