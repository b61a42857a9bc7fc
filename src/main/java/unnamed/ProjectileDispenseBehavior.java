/*
 * Dispenser behavior that spawns a ThrownOrb 1.125 blocks in front of the dispenser, carrying the
 * power of the stack's item, and consumes one item. It spawns at the dispenser's height if the
 * front cell holds a support block, one lower if that cell is air above a support block, and
 * otherwise passes the stack to the plain delegate.
 */
package unnamed;

public class ProjectileDispenseBehavior extends ItemBase2 {
    /**
     * This delegate dispenser is used if the orb cannot be placed in front of the dispenser.
     */
    private final ItemBase2 delegate = new ItemBase2();

    final net.minecraft.a worldObj;

    public ProjectileDispenseBehavior(net.minecraft.a par1World) {
        worldObj = par1World;
    }

    /**
     * Dispenses the specified ItemStack from a dispenser.
     */
    @Override
    public ItemStack dispenseStack(VolumeBounds source, ItemStack itemstack) {
        // Facing comes from the value source.getLightLevel returns; its X and Z offsets steer both
        // the spawn point and the inspected cell.
        Rotation rotation = Rotation.fromFacing(source.getLightLevel());
        final World world = source.getWorld();
        // Facing +X with offset 1 puts the orb at getX() + 1.125, while the block check below uses
        // the adjacent integer cell.
        final double px = source.getX() + (double) rotation.getOffsetX() * 1.125F;
        final double py = source.getY();
        final double pz = source.getZ() + (double) rotation.getOffsetZ() * 1.125F;
        final int x = source.getWidth() + rotation.getOffsetX();
        final int y = source.getHeight();
        final int z = source.getDepth() + rotation.getOffsetZ();
        final int id = world.getBlockId(x, y, z);
        double yOffset;

        if (BlockUtil.isSupportBlockId(id)) {
            yOffset = 0.0D;
        } else if (id != 0 || !BlockUtil.isSupportBlockId(world.getBlockId(x, y - 1, z))) {
            return delegate.dispense(source, itemstack);
        } else {
            yOffset = -1.0D;
        }

        // The stack's item must be an OrbDropBlock, or the cast throws ClassCastException.
        world.spawnEntity(new ThrownOrb(world, px, py + yOffset, pz, ((OrbDropBlock) itemstack.getItem()).power));
        // Removes one item and returns the same, now smaller, stack.
        itemstack.splitStack(1);
        return itemstack;
    }

    /**
     * Play the dispense sound.
     */
    @Override
    protected void playDispenseSound(VolumeBounds par1IBlockSource) {
        // Plays aux effect 1000 at the dispenser's block coordinates.
        par1IBlockSource.getWorld().playAuxSFXAtEntity(1000, par1IBlockSource.getWidth(), par1IBlockSource.getHeight(), par1IBlockSource.getDepth(), 0);
    }
}
