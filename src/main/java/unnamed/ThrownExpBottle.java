/*
 * Thrown projectile with its own gravity, speed and pitch offset that, on impact on the server,
 * plays an effect, scatters experience orbs and removes itself.
 */
package unnamed;

public class ThrownExpBottle extends ThrowableEntity {
    public ThrownExpBottle(World world) {
        super(world);
    }

    public ThrownExpBottle(World world, LivingCreature thrower) {
        super(world, thrower);
    }

    public ThrownExpBottle(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected float getGravity() {
        return 0.07F;
    }

    @Override
    protected float getVelocity() {
        return 0.7F;
    }

    @Override
    protected float getPitchOffset() {
        return -20.0F;
    }

    @Override
    protected void onImpact(PathTarget hit) {
        // Only the server side spawns orbs and kills the entity; on a client the impact does
        // nothing.
        if (!this.world.clientSide) {
            this.world.playAuxSFXAtEntity(2002, (int) Math.round(this.posX), (int) Math.round(this.posY), (int) Math.round(this.posZ), 0);
            // Total is 3 to 11; getXPSplit chooses each orb's share and the loop repeats while any
            // remains.
            int xp = 3 + this.world.random.nextInt(5) + this.world.random.nextInt(5);

            while (xp > 0) {
                int orb = EntityXPOrb.getXPSplit(xp);
                xp -= orb;
                this.world.spawnEntity(new EntityXPOrb(this.world, this.posX, this.posY, this.posZ, orb));
            }

            this.setDead();
        }
    }
}
