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
		Vector front = DispenserBlock.getSpawnLocation(source);
		ThrownPotion potion = new ThrownPotion(source.getWorld(), front.getX(), front.getY(), front.getZ(), this.stack.copy());
		// The public potion behaviour throws at 1.375 velocity with a spread of 3.0. This stub
		// uses the plain 1.1 and 6.0.
		potion.setThrowableHeading(facing.getOffsetX(), 0.1D, facing.getOffsetZ(), 1.1F, 6.0F);
		source.getWorld().spawnEntity(potion);
		stack.splitStack(1);
		return stack;
	}
}
