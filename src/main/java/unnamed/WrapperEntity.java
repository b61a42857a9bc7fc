/*
 * Entity acting as a named part of a SlotOwner. It is sized by the given radius and height, is
 * always collidable and saves no NBT. Damage goes to the owner's damageFromPart unless the part is
 * invulnerable.
 */
package unnamed;

public class WrapperEntity extends Entity {

	public final SlotOwner owner;
	public final String name;

	public WrapperEntity(SlotOwner owner, String name, float radius, float height) {
		super(owner.getWorld());
		this.setSize(radius, height);
		this.owner = owner;
		this.name = name;
	}

	@Override
	public boolean canBeCollidedWith() {
		return true;
	}

	@Override
	protected void entityInit() {}

	@Override
	protected void readEntityFromNBT(NBTTagCompound tag) {}

	@Override
	protected void writeEntityToNBT(NBTTagCompound tag) {}

	@Override
	public boolean attackEntityFrom(DamageSource damageSource, int damage) {
		
		if (isInvulnerable()) return false;
		
		else return owner.damageFromPart(this, damageSource, damage);
	}
	
	@Override
	public boolean isEntityEqual(Entity entity) {
		
		// Also counts as equal to its owner, so comparisons against the owner match this part too.
		if (this == entity) return true;
		
		else if (owner != entity) return false;
		
		else return true;
	}
}
