/*
 * Defines a small, non-opaque block backed by a sign tile entity; its box depends on the low three
 * metadata bits, and placement writes a value derived from the placer's yaw into that metadata.
 * Breaking on the server drops a sign item whose damage is the tile entity's sign type, and type 3
 * signs copy their message into the stack's tag. Creative harvesting sets metadata bit 8, which
 * breakBlock reads as "no drop". spawnPortalFrame looks for three type-1 signs above a T of four
 * portal blocks, clears all seven, spawns a mob server-side and emits particles.
 */
package unnamed;

import java.util.Random;

public class SignBlock extends BlockWithTileEntity {
    /**
     * Index 0 is the particle name used by spawnPortalFrame; index 1 is the tag key under which
     * breakBlock stores a type 3 sign's message.
     */
    private static final String[] STRINGS;

    static {
        // strings are stored XOR-encoded
        String[] values = new String[]{"", ""};
        // Each character is XORed with one of five keys picked by its position mod 5, and the
        // result is interned.
        for (int n = 0; n < values.length; ++n) {
            char[] chars = values[n].toCharArray();
            for (int index = 0; index < chars.length; ++index) {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 35;
                        break;
                    case 1:
                        key = 8;
                        break;
                    case 2:
                        key = 20;
                        break;
                    case 3:
                        key = 102;
                        break;
                    default:
                        key = 31;
                }
                chars[index] = (char)(chars[index] ^ key);
            }
            values[n] = new String(chars).intern();
        }
        STRINGS = values;
    }

    protected SignBlock(int id) {
        super(id, Material.CLOTH);
        this.lightValue = 104;
        // Default shape, a centred half-height box on the floor, matching the default case of
        // setBlockBoundsBasedOnState.
        this.setBlockBounds(0.25F, 0.0F, 0.25F, 0.75F, 0.5F, 0.75F);
    }

    @Override
    public int getRenderType() {
        return -1;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z) {
        // Masking with 7 drops bit 8, the no-drop flag, so flagged blocks keep their shape; e.g.
        // metadata 10 gives 2. Values 2 and 3 put a half-depth box against the +z or -z face, 4
        // and 5 against the +x or -x face, and 0, 1, 6 and 7 use the floor box.
        switch(blockAccess.getBlockData(x, y, z) & 7) {
            case 2:
                this.setBlockBounds(0.25F, 0.25F, 0.5F, 0.75F, 0.75F, 1.0F);
                break;
            case 3:
                this.setBlockBounds(0.25F, 0.25F, 0.0F, 0.75F, 0.75F, 0.5F);
                break;
            case 4:
                this.setBlockBounds(0.5F, 0.25F, 0.25F, 1.0F, 0.75F, 0.75F);
                break;
            case 5:
                this.setBlockBounds(0.0F, 0.25F, 0.25F, 0.5F, 0.75F, 0.75F);
                break;
            default:
                this.setBlockBounds(0.25F, 0.0F, 0.25F, 0.75F, 0.5F, 0.75F);
        }

    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
        // The bounds are fields on the one shared block object, so they are refreshed for this
        // position before super builds the box from them.
        this.setBlockBoundsBasedOnState((BlockAccess)world, x, y, z);
        return super.getCollisionBoundingBox(world, x, y, z);
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, LivingCreature entity) {
        // Quarter turns of yaw plus 2.5, floored and masked to 0..3: yaw 0 gives 2, 90 gives 3,
        // 180 gives 4 & 3 = 0, and -90 gives 1.
        int direction = MathHelper.floorDouble((double)(entity.rotationYaw * 4.0F / 360.0F) + 2.5D) & 3;
        world.setBlockMetadataWithNotify(x, y, z, direction);
    }

    @Override
    public TileEntity createTileEntity(World world) {
        return new TileEntitySign();
    }

    @Override
    public int idPicked(World world, int x, int y, int z) {
        return Item.sign.itemId;
    }

    @Override
    public int getDamageValue(World world, int x, int y, int z) {
        TileEntity tileEntity = world.getBlockEntity(x, y, z);
        // Uses the tile entity's sign type as the damage value, falling back to super when there
        // is no tile entity or it is another kind.
        return tileEntity != null && tileEntity instanceof TileEntitySign ? ((TileEntitySign)tileEntity).getSignType() : super.getDamageValue(world, x, y, z);
    }

    @Override
    public int damageDropped(int metadata) {
        return metadata;
    }

    /**
     * Left empty; breakBlock builds and drops the item itself.
     */
    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int metadata, float chance, int extra) {
    }

    @Override
    public void onBlockHarvested(World world, int x, int y, int z, int metadata, Player player) {
        // In creative mode bit 8 is set both in the world and in the metadata passed on, marking
        // the block as not to drop.
        if (player.abilities.isCreativeMode) {
            metadata |= 8;
            world.setBlockMetadataWithNotify(x, y, z, metadata);
        }

        super.onBlockHarvested(world, x, y, z, metadata, player);
    }

    @Override
    public void breakBlock(World world, int x, int y, int z, int blockId, int metadata) {
        // Drops are only created on the server side.
        if (world.clientSide) {
            return;
        }

        if ((metadata & 8) == 0) {
            // Damage comes from getDamageValue, so the dropped item carries the sign type.
            ItemStack stack = new ItemStack(Item.sign.itemId, 1, this.getDamageValue(world, x, y, z));
            TileEntitySign sign = (TileEntitySign)world.getBlockEntity(x, y, z);
            // Only type 3 signs with a non-empty message get a new tag holding the message; other
            // stacks keep no tag.
            if (sign.getSignType() == 3 && sign.getMessage() != null && sign.getMessage().length() > 0) {
                stack.setTag(new NBTTagCompound());
                stack.getTag().setString(STRINGS[1], sign.getMessage());
            }

            this.dropItemStack(world, x, y, z, stack);
        }

        super.breakBlock(world, x, y, z, blockId, metadata);
    }

    @Override
    public int idDropped(int metadata, Random random, int extra) {
        return Item.sign.itemId;
    }

    public void spawnPortalFrame(World world, int x, int y, int z, TileEntitySign sign) {
        // Only a type 1 sign starts the check; y >= 2 keeps the stem block at y - 2 in range.
        if (sign.getSignType() == 1 && y >= 2 && world.spawnRadius > 0) {
            int portalId = Block.PortalBlock.id;

            int offset;
            int particle;
            // Offsets -2, -1 and 0 let the given sign be the right, middle or left of the row
            // along z; e.g. for a sign at z = 10, offset -1 tests signs at 9, 10 and 11, portal
            // blocks below them at y - 1 and one more at y - 2 under z = 10.
            for(offset = -2; offset <= 0; ++offset) {
                if (world.getBlockId(x, y - 1, z + offset) == portalId && world.getBlockId(x, y - 1, z + offset + 1) == portalId && world.getBlockId(x, y - 2, z + offset + 1) == portalId && world.getBlockId(x, y - 1, z + offset + 2) == portalId && this.isSignOfValue(world, x, y, z + offset, 1) && this.isSignOfValue(world, x, y, z + offset + 1, 1) && this.isSignOfValue(world, x, y, z + offset + 2, 1)) {
                    // The three signs get bit 8 before they are removed, the value breakBlock
                    // treats as no drop.
                    world.setBlockMetadataOnly(x, y, z + offset, 8);
                    world.setBlockMetadataOnly(x, y, z + offset + 1, 8);
                    world.setBlockMetadataOnly(x, y, z + offset + 2, 8);
                    world.setBlockIdAndNotify(x, y, z + offset, 0);
                    world.setBlockIdAndNotify(x, y, z + offset + 1, 0);
                    world.setBlockIdAndNotify(x, y, z + offset + 2, 0);
                    world.setBlockIdAndNotify(x, y - 1, z + offset, 0);
                    world.setBlockIdAndNotify(x, y - 1, z + offset + 1, 0);
                    world.setBlockIdAndNotify(x, y - 1, z + offset + 2, 0);
                    world.setBlockIdAndNotify(x, y - 2, z + offset + 1, 0);
                    boolean remote = world.clientSide;
                    // The mob is created only on the server, centred on the middle column 1.45
                    // below the sign row, facing yaw 90.
                    if (!remote) {
                        SpawnedMob mob = new SpawnedMob(world);
                        mob.setLocationAndAngles((double)x + (double)0.5F, (double)y - 1.45D, (double)z + (double)offset + (double)1.5F, 90.0F, 0.0F);
                        mob.renderYawOffset = 90.0F;
                        mob.initialize();
                        world.spawnEntity(mob);
                    }

                    // Particles fall inside the middle column, from y - 2 up to just under y +
                    // 1.9, and are emitted on both client and server.
                    for(particle = 0; particle < 120; ++particle) {
                        world.spawnParticleAt(STRINGS[0], (double)x + world.random.nextDouble(), (double)(y - 2) + world.random.nextDouble() * 3.9D, (double)z + (double)offset + (double)1.0F + world.random.nextDouble(), 0.0D, 0.0D, 0.0D);
                    }

                    // Metadata of all seven cleared positions is reset to 0; the return stops
                    // after the first matching frame.
                    world.setBlockData(x, y, z + offset, 0);
                    world.setBlockData(x, y, z + offset + 1, 0);
                    world.setBlockData(x, y, z + offset + 2, 0);
                    world.setBlockData(x, y - 1, z + offset, 0);
                    world.setBlockData(x, y - 1, z + offset + 1, 0);
                    world.setBlockData(x, y - 1, z + offset + 2, 0);
                    world.setBlockData(x, y - 2, z + offset + 1, 0);
                    return;
                }
            }

            // Same check and clearing along x instead of z; here the mob faces yaw 0 and
            // renderYawOffset is not set.
            for(offset = -2; offset <= 0; ++offset) {
                if (world.getBlockId(x + offset, y - 1, z) == portalId && world.getBlockId(x + offset + 1, y - 1, z) == portalId && world.getBlockId(x + offset + 1, y - 2, z) == portalId && world.getBlockId(x + offset + 2, y - 1, z) == portalId && this.isSignOfValue(world, x + offset, y, z, 1) && this.isSignOfValue(world, x + offset + 1, y, z, 1) && this.isSignOfValue(world, x + offset + 2, y, z, 1)) {
                    world.setBlockMetadataOnly(x + offset, y, z, 8);
                    world.setBlockMetadataOnly(x + offset + 1, y, z, 8);
                    world.setBlockMetadataOnly(x + offset + 2, y, z, 8);
                    world.setBlockIdAndNotify(x + offset, y, z, 0);
                    world.setBlockIdAndNotify(x + offset + 1, y, z, 0);
                    world.setBlockIdAndNotify(x + offset + 2, y, z, 0);
                    world.setBlockIdAndNotify(x + offset, y - 1, z, 0);
                    world.setBlockIdAndNotify(x + offset + 1, y - 1, z, 0);
                    world.setBlockIdAndNotify(x + offset + 2, y - 1, z, 0);
                    world.setBlockIdAndNotify(x + offset + 1, y - 2, z, 0);
                    boolean remote = world.clientSide;
                    if (!remote) {
                        SpawnedMob mob = new SpawnedMob(world);
                        mob.setLocationAndAngles((double)x + (double)offset + (double)1.5F, (double)y - 1.45D, (double)z + (double)0.5F, 0.0F, 0.0F);
                        mob.initialize();
                        world.spawnEntity(mob);
                    }

                    for(particle = 0; particle < 120; ++particle) {
                        world.spawnParticleAt(STRINGS[0], (double)x + (double)offset + (double)1.0F + world.random.nextDouble(), (double)(y - 2) + world.random.nextDouble() * 3.9D, (double)z + world.random.nextDouble(), 0.0D, 0.0D, 0.0D);
                    }

                    world.setBlockData(x + offset, y, z, 0);
                    world.setBlockData(x + offset + 1, y, z, 0);
                    world.setBlockData(x + offset + 2, y, z, 0);
                    world.setBlockData(x + offset, y - 1, z, 0);
                    world.setBlockData(x + offset + 1, y - 1, z, 0);
                    world.setBlockData(x + offset + 2, y - 1, z, 0);
                    world.setBlockData(x + offset + 1, y - 2, z, 0);
                    return;
                }
            }

        }
    }

    /**
     * True only when the block here is this block and its tile entity is a sign of the given type.
     */
    private boolean isSignOfValue(World world, int x, int y, int z, int type) {
        if (world.getBlockId(x, y, z) != this.id) {
            return false;
        } else {
            TileEntity tileEntity = world.getBlockEntity(x, y, z);
            return tileEntity != null && tileEntity instanceof TileEntitySign ? ((TileEntitySign)tileEntity).getSignType() == type : false;
        }
    }
}
