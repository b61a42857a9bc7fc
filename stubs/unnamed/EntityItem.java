// Stand-in for the dropped item entity, which no file of the tree holds: it falls and slides, can be picked up after its delay, and goes after its age runs out.
package unnamed;

public class EntityItem extends Entity {
	public int pickupDelay;
	public EntityItem(World world) {
		super(world);
		this.setSize(0.25F, 0.25F);
		this.yOffset = this.height / 2.0F;
		this.hoverStart = (float)(Math.random() * Math.PI * 2.0D);
	}
	public EntityItem(World world, double x, double y, double z, ItemStack stack) {
		this(world, x, y, z);
		this.setEntityItemStack(stack);
	}
	public EntityItem(World world, double x, double y, double z) {
		this(world);
		this.setPosition(x, y, z);
		this.rotationYaw = (float)(Math.random() * 360.0D);
		this.motionX = Math.random() * 0.2D - 0.1D;
		this.motionY = 0.2D;
		this.motionZ = Math.random() * 0.2D - 0.1D;
	}
	// the stack is kept in the data table, so the client's copy gets it from the spawn's metadata
	protected void entityInit() {
		this.dataWatcher.addObject(10, null);
	}
	public ItemStack getEntityItem() {
		return this.dataWatcher.getWatchableObjectItemStack(10);
	}
	public void setEntityItemStack(ItemStack stack) {
		this.dataWatcher.updateObject(10, stack);
	}
	public int age;
	public float hoverStart;
	// falls, slides with the friction of the block below, and on the server goes after 6000 ticks
	public void onUpdate() {
		super.onUpdate();
		if (this.pickupDelay > 0) {
			--this.pickupDelay;
		}
		this.motionY -= 0.04D;
		// Nothing pushes the item out of solid blocks and lava does not fizz it here, unlike the
		// real dropped item.
		this.moveEntity(this.motionX, this.motionY, this.motionZ);
		float friction = 0.98F;
		if (this.onGround) {
			Block below = Block.BLOCKS_BY_ID[this.world.getBlockId(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.boundingBox.minY) - 1, MathHelper.floorDouble(this.posZ))];
			friction = (below == null ? 0.6F : below.slipperiness) * 0.98F;
		}
		this.motionX *= (double)friction;
		this.motionY *= 0.98D;
		this.motionZ *= (double)friction;
		if (this.onGround) {
			this.motionY *= -0.5D;
		}
		++this.age;
		if (!this.world.clientSide && (this.age >= 6000 || this.getEntityItem() == null)) {
			this.setDead();
		}
	}
	// a player touching it takes what fits of the stack; the tree's pickup sends the collect packet
	public void onCollideWithPlayer(Player player) {
		ItemStack stack = this.getEntityItem();
		if (!this.world.clientSide && stack != null && this.pickupDelay == 0) {
			int count = stack.count;
			if (player.inventory.addItemStack(stack)) {
				// No pickup sound plays and no achievement is given here, unlike the real item.
				player.onItemPickup(this, count);
				if (stack.count <= 0) {
					this.setDead();
				}
			}
		}
	}
	// the stack is written through the tree's ItemStack, whose keys are hidden: it does not come back
	protected void writeEntityToNBT(NBTTagCompound tag) {
		// No Health key is written or read here, unlike the real item.
		tag.setShort("Age", (short)this.age);
		if (this.getEntityItem() != null) {
			tag.setCompoundTag("Item", this.getEntityItem().writeToTag(new NBTTagCompound()));
		}
	}
	protected void readEntityFromNBT(NBTTagCompound tag) {
		this.age = tag.getShort("Age");
		this.setEntityItemStack(ItemStack.loadFromTag(tag.getCompoundTag("Item")));
		if (this.getEntityItem() == null) {
			this.setDead();
		}
	}
}
