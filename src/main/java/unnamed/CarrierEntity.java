/*
 * A hanging entity that carries one item stack and a variant byte in data watcher slots 2 and 3,
 * so every read and write of either goes through the watcher and never through fields. A player
 * interacting on the server side fills an empty carrier from the held stack, or advances the
 * variant when an item is already in it. The item, variant and pickup chance are written to NBT
 * and read back, and breaking the entity drops an item frame plus, on a roll against pickupChance,
 * a copy of the carried item.
 */
package unnamed;

public class CarrierEntity extends HangingEntity {
    /**
     * Compared against nextFloat in onBroken, which returns values in [0,1), so the default 1.0
     * always drops the carried item; it is saved only while an item is held.
     */
    private float pickupChance = 1.0F;

    public CarrierEntity(World world) {
        super(world);
    }

    public CarrierEntity(World world, int x, int y, int z, int facing) {
        super(world, x, y, z, facing);
        setFacing(facing);
    }

    @Override
    protected void entityInit() {
        // Slot 2 holds the item that getHeldItem reads and setHeldItem writes; slot 3 holds the
        // variant byte, which starts at 0.
        getDataWatcher().addObjectByDataType(2, 5);
        getDataWatcher().addObject(3, (byte) 0);
    }

    @Override
    public int getWidthPixels() {
        return 9;
    }

    @Override
    public int getHeightPixels() {
        return 9;
    }

    @Override
    public boolean isInRangeToRenderDist(double distanceSq) {
        // With renderDistanceWeight 1.0, maxDistance is 1024 and the squared input is compared
        // against 1048576, so no square root is taken.
        double maxDistance = 16.0D * (64.0D * renderDistanceWeight);
        return distanceSq < maxDistance * maxDistance;
    }

    @Override
    public void onBroken() {
        // The frame itself always drops; the carried item drops as a copy with its owner cleared,
        // so the entity's own stack is not changed.
        entityDropItem(new ItemStack(Item.itemFrame), 0.0F);
        ItemStack held;
        if ((held = getHeldItem()) != null && random.nextFloat() < pickupChance) {
            (held = held.copy()).setOwner((CarrierEntity) null);
            entityDropItem(held, 0.0F);
        }

    }

    public ItemStack getHeldItem() {
        return getDataWatcher().getWatchableObjectItemStack(2);
    }

    public void setHeldItem(ItemStack stack) {
        // Copying keeps the caller's stack intact, and forcing count to 1 means interact must take
        // the item from the player's stack itself.
        stack = stack.copy();
        stack.count = 1;
        stack.setOwner(this);
        getDataWatcher().updateObject(2, stack);
        getDataWatcher().setObjectWatched(2);
    }

    public int getCarriedVariant() {
        return getDataWatcher().getWatchableObjectByte(3);
    }

    public void getHangOffset(int rotation) {
        // Wraps into 0..3 for non-negative input, so 3 + 1 from interact stores 0; Java's % keeps
        // the sign, so -1 would be stored as -1.
        getDataWatcher().updateObject(3, Byte.valueOf((byte) (rotation % 4)));
    }

    @Override
    public void writeEntityToNBT(NBTTagCompound tag) {
        // With no item held, only the superclass data is written, and readEntityFromNBT then finds
        // no item tag and leaves the variant and pickupChance as they are.
        if (getHeldItem() != null) {
            tag.setTag(nbtKeys2[0], getHeldItem().writeToTag(new NBTTagCompound()));
            tag.setByte(nbtKeys2[2], (byte) getCarriedVariant());
            tag.setFloat(nbtKeys2[1], pickupChance);
        }

        super.writeEntityToNBT(tag);
    }

    @Override
    public void readEntityFromNBT(NBTTagCompound tag) {
        NBTTagCompound itemTag;
        if ((itemTag = tag.getCompoundTag(nbtKeys2[0])) != null && !itemTag.isEmpty()) {
            setHeldItem(ItemStack.loadFromTag(itemTag));
            getHangOffset(tag.getByte(nbtKeys2[2]));
            // When the chance key is absent, pickupChance keeps its current value, 1.0 on a new
            // entity.
            if (tag.hasKey(nbtKeys2[1])) {
                pickupChance = tag.getFloat(nbtKeys2[1]);
            }
        }

        super.readEntityFromNBT(tag);
    }

    @Override
    public boolean interact(Player player) {
        // While Block.enabled is set, interaction changes nothing and reports handled only on the
        // client side.
        if( Block.enabled ) {
            return this.world.clientSide;
        }

        // Returns true even when the player holds nothing. Outside creative mode, a stack of 1
        // drops to 0 after insertion and the hand slot is cleared.
        if (this.getHeldItem() == null) {
            ItemStack stack = player.getCurrentEquippedItem();
            if (stack != null && !this.world.clientSide) {
                this.setHeldItem(stack);
                if (!player.abilities.isCreativeMode && --stack.count <= 0) {
                    player.inventory.setInventorySlotContents(player.inventory.currentItem, (ItemStack) null);
                }
            }

            return true;
        }

        if (!this.world.clientSide) {
            this.getHangOffset(this.getCarriedVariant() + 1);
        }
        return true;
    }

    /**
     * Index 0 is the item tag key, 1 the pickup chance key and 2 the variant key, as the NBT
     * methods use them.
     */
    private static final String[] nbtKeys2;

    static {
        String[] array = new String[3];
        array[0] = decode("");
        array[1] = decode("");
        array[2] = decode("");
        nbtKeys2 = array;
    }

    // strings are XOR-encoded with a five-key cycle
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The key depends only on i % 5, so applying decode twice gives back the input.
            chars[i] = (char) (chars[i] ^ ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 102 : 57) : 106) : 118) : 11));
        }
        return new String(chars).intern();
    }
}
