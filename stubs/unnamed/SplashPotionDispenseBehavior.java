// Stand-in for the dispense behaviour for splash potions, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SplashPotionDispenseBehavior implements DispenseBehavior {
	final ForwardingDecorator owner;
	final ItemStack stack;
	public SplashPotionDispenseBehavior(ForwardingDecorator owner, ItemStack stack) {
		this.owner = owner;
		this.stack = stack;
	}
	// the potion is thrown out of the block's front, at the velocity and spread the tree's thrown items are dispensed with
	public ItemStack dispense(VolumeBounds source, ItemStack stack) {
		Rotation facing = Rotation.fromFacing(source.getLightLevel());
		ThrownPotion potion = new ThrownPotion(source.getWorld(), source.getX() + 0.7D * facing.getOffsetX(), source.getY(), source.getZ() + 0.7D * facing.getOffsetZ(), this.stack.copy());
		potion.setThrowableHeading(facing.getOffsetX(), 0.1D, facing.getOffsetZ(), 1.1F, 6.0F);
		source.getWorld().spawnEntity(potion);
		stack.splitStack(1);
		return stack;
	}
}
