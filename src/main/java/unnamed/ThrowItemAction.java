package unnamed;

public abstract class ThrowItemAction extends ItemBase2 {

    public ThrowItemAction() {}

    @Override
    public ItemStack dispenseStack(final VolumeBounds source, final ItemStack stack) {
        final World world = source.getWorld();
        final Vector position = DispenserBlock.getSpawnLocation(source);

        final Rotation facing = Rotation.fromFacing(source.getLightLevel());

        final SoundSink projectile = createProjectile(world, position);

        projectile.play(facing.getOffsetX(), 0.1f, facing.getOffsetZ(), getVelocity(),
                getPitchOffset());

        world.spawnEntity((Entity) projectile);
        stack.splitStack(1);
        return stack;
    }

    @Override
    protected void playDispenseSound(final VolumeBounds source) {
        source.getWorld().playAuxSFXAtEntity(1002, source.getWidth(), source.getHeight(), source.getDepth(), 0);
    }

    /**
     * Creates the projectile that gets spawned into the world.
     *
     * @param world
     *            The world that the entity will get spawned in.
     * @param vec
     *            The vector at which the entity will get spawned.
     */
    protected abstract SoundSink createProjectile(final World world, final Vector vec);

    protected float getPitchOffset() {
        return 6.0f;
    }

    protected float getVelocity() {
        return 1.1f;
    }
}
