// Stand-in for the default dispenser behavior, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ItemBase2 implements DispenseBehavior {
	public ItemStack dispense(VolumeBounds source, ItemStack stack) {
		ItemStack result = this.dispenseStack(source, stack);
		this.playDispenseSound(source);
		return result;
	}
	// one item of the stack is thrown out of the block's front
	protected ItemStack dispenseStack(VolumeBounds source, ItemStack stack) {
		Rotation facing = Rotation.fromFacing(source.getLightLevel());
		Vector front = DispenserBlock.getSpawnLocation(source);
		EntityItem item = new EntityItem(source.getWorld(), front.getX(), front.getY() - 0.3D, front.getZ(), stack.splitStack(1));
		item.motionX = 0.3D * facing.getOffsetX();
		item.motionY = 0.2D;
		item.motionZ = 0.3D * facing.getOffsetZ();
		source.getWorld().spawnEntity(item);
		return stack;
	}
	/**
	 * This stub plays no sound, unlike the game's default dispensing, which plays a click.
	 */
	protected void playDispenseSound(VolumeBounds source) {
	}
}
