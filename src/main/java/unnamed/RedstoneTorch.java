/*
 * A directional block with a powered and an unpowered variant whose metadata holds a facing, read
 * with getDirection, and a delay setting 0 to 3 in bits 2 and 3. Neighbour changes read the input
 * on the facing's back side through hasPowerSource. Unless isConnected reports a sideways lock, a
 * mismatch schedules an update after powerLevels[delay]*2. updateTick then swaps the block id
 * between RepeaterOffBlock and RepeaterOnBlock. Only the powered variant gives power, to one side
 * chosen by the facing, and right-clicking cycles the delay.
 */
package unnamed;

import java.util.Random;

public class RedstoneTorch extends DirectionalBlock {

    /**
     * Particle offsets are indexed by the delay bits 0 to 3.
     */
    public static final double[] offsets;
    /**
     * Indexed by the delay bits and doubled when scheduling, these give delays 2, 4, 6 and 8 for
     * settings 0 to 3.
     */
    private static final int[] powerLevels;
    /**
     * Fixed per instance; it selects behaviour, textures and power output for the lit or unlit
     * variant.
     */
    private final boolean powered;
    private static final String particleName;
    
    protected RedstoneTorch(int id, boolean lit) {
        super(id, 6, Material.CIRCUITS);
        powered = lit;
        // The bounds are full width and 0.125 tall.
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        // Placement and staying both need a solid block directly below.
        return !world.isSolidBlock(x, y - 1, z) ? false : super.canPlaceBlockAt(world, x, y, z);
    }

    @Override
    public boolean canBlockStay(World world, int x, int y, int z) {
        return !world.isSolidBlock(x, y - 1, z) ? false : super.canBlockStay(world, x, y, z);
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        int meta = world.getBlockMetadata(x, y, z);
        // When isConnected is true the tick changes nothing.
        if (!isConnected(world, x, y, z, meta)) {
            boolean flag = hasPowerSource(world, x, y, z, meta);
            // A lit block with no input turns into RepeaterOffBlock. An unlit one always turns
            // into RepeaterOnBlock, and without input it schedules a follow-up update so it can
            // turn off again. Example: delay bits 2 give powerLevels[2]*2 = 6.
            if (powered && !flag) {
                world.setBlockAndNotify(x, y, z, Block.RepeaterOffBlock.id, meta);
            } else if (!powered) {
                world.setBlockAndNotify(x, y, z, Block.RepeaterOnBlock.id, meta);
                if (!flag) {
                    world.scheduleBlockUpdate(x, y, z,
                            Block.RepeaterOnBlock.id,
                            powerLevels[(meta & 12) >> 2] * 2);
                }
            }
        }
    }

    @Override
    public int getTexture(int side, int metadata) {
        // The texture depends only on side and powered, never on metadata, which lets
        // getTextureFromSide pass 0.
        if (side == 0) {
            return powered ? 99 : 115;
        } else {
            return side == 1 ? (powered ? 147 : 131) : 5;
        }
    }

    @Override
    public boolean shouldSideBeRendered(BlockAccess blockAccess, int x, int y, int z, int side) {
        // Only the four vertical faces render; sides 0 and 1 are skipped.
        return side != 0 && side != 1;
    }

    @Override
    public int tickRate() {
        return 15;
    }

    @Override
    public int getTextureFromSide(int side) {
        return getTexture(side, 0);
    }
    
    @Override
    public boolean isProvidingWeakPower(BlockAccess blockAccess, int x, int y, int z, int side) {
        return isProvidingStrongPower(blockAccess, x, y, z, side);
    }

    @Override
    public boolean isProvidingStrongPower(BlockAccess blockAccess, int x, int y, int z, int side) {
        if (!powered) {
            return false;
        } else {
            int direction = getDirection(blockAccess.getBlockData(x, y, z));
            // Each facing powers exactly one side: 0 powers side 3, 1 powers 4, 2 powers 2 and 3
            // powers 5.
            return (direction == 0 && side == 3) || (direction == 1 && side == 4) || (direction == 2 && side == 2) || (direction == 3 && side == 5);
        }
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
        // Without support below, the block drops its item, becomes id 0 and notifies all six
        // neighbours.
        if (!canBlockStay(world, x, y, z)) {
            dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockIdAndNotify(x, y, z, 0);
            world.notifyNeighborBlocks(x + 1, y, z, id);
            world.notifyNeighborBlocks(x - 1, y, z, id);
            world.notifyNeighborBlocks(x, y, z + 1, id);
            world.notifyNeighborBlocks(x, y, z - 1, id);
            world.notifyNeighborBlocks(x, y - 1, z, id);
            world.notifyNeighborBlocks(x, y + 1, z, id);
        } else {
            int meta = world.getBlockMetadata(x, y, z);
            if (!isConnected(world, x, y, z, meta)) {
                boolean flag = hasPowerSource(world, x, y, z, meta);
                // Despite its name, this value holds the delay bits, not the facing.
                int direction = (meta & 12) >> 2;
                // An update is scheduled only when the current state disagrees with the input.
                if ((powered && !flag) || (!powered && flag)) {
                    int delay = 0;
                    // A conflicting neighbour gives priority -1 instead of 0; example: delay bits
                    // 1 give a delay of powerLevels[1]*2 = 4.
                    if (hasConflictingNeighbor(world, x, y, z, meta)) {
                        delay = -1;
                    }
                    world.scheduleBlockUpdateWithPriority(x, y, z, id, powerLevels[direction] * 2, delay);
                }
            }
        }
    }

    private boolean hasPowerSource(World world, int x, int y, int z, int meta) {
        // Input is read from the block behind the facing: 0 reads z+1, 1 reads x-1, 2 reads z-1
        // and 3 reads x+1. It counts when that block is powered toward this side, or is
        // RedstoneWireBlock with metadata above 0.
        switch (getDirection(meta)) {
            case 0:
                return world.isBlockPoweredAnywhere(x, y, z + 1, 3)
                        || world.getBlockId(x, y, z + 1) == Block.RedstoneWireBlock.id
                        && world.getBlockMetadata(x, y, z + 1) > 0;
            case 1:
                return world.isBlockPoweredAnywhere(x - 1, y, z, 4)
                        || world.getBlockId(x - 1, y, z) == Block.RedstoneWireBlock.id
                        && world.getBlockMetadata(x - 1, y, z) > 0;
            case 2:
                return world.isBlockPoweredAnywhere(x, y, z - 1, 2)
                        || world.getBlockId(x, y, z - 1) == Block.RedstoneWireBlock.id
                        && world.getBlockMetadata(x, y, z - 1) > 0;
            case 3:
                return world.isBlockPoweredAnywhere(x + 1, y, z, 5)
                        || world.getBlockId(x + 1, y, z) == Block.RedstoneWireBlock.id
                        && world.getBlockMetadata(x + 1, y, z) > 0;
            default:
                return false;
        }
    }

    public boolean isConnected(BlockAccess blockAccess, int x, int y, int z, int meta) {
        // Facings 0 and 2 check the x neighbours, and 1 and 3 check the z neighbours. Either side
        // counts when it is indirectly powered and its id passes isRedstoneWire.
        switch (getDirection(meta)) {
            case 0:
            case 2:
                return blockAccess.isBlockIndirectlyPowered(x - 1, y, z, 4) && isRedstoneWire(blockAccess.getBlockId(x - 1, y, z))
                            || blockAccess.isBlockIndirectlyPowered(x + 1, y, z, 5) && isRedstoneWire(blockAccess.getBlockId(x + 1, y, z));
            case 1:
            case 3:
                return blockAccess.isBlockIndirectlyPowered(x, y, z + 1, 3) && isRedstoneWire(blockAccess.getBlockId(x, y, z + 1))
                            || blockAccess.isBlockIndirectlyPowered(x, y, z - 1, 2) && isRedstoneWire(blockAccess.getBlockId(x, y, z - 1));
            default:
                return false;
        }
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, Player player,
            int side, float hitX, float hitY, float hitZ) {
        int meta = world.getBlockMetadata(x, y, z);
        // This cycles the delay bits. Example: 1 becomes 2, which shifts to 8. Setting 3 becomes
        // 4, which shifts to 16, and &12 turns that into 0, so it wraps.
        int delay = ((meta & 12) >> 2) + 1;
        delay <<= 2;
        delay &= 12;
        // The facing bits are kept and the new delay bits are merged in.
        meta &= 3;
        meta |= delay;
        world.setBlockMetadataWithNotify(x, y, z, meta);
        return true;
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, LivingCreature creature) {
        // Yaw becomes a quarter turn and is then turned around by 2. Example: yaw 90 gives
        // floor(1.5)=1, then 1+2=3. Yaw 0 gives 2.
        int direction = (MathHelper.floorDouble((double) (creature.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3) + 2;
        direction %= 4;
        // Metadata receives only the facing, so a new block starts at delay setting 0.
        world.setBlockMetadataWithNotify(x, y, z, direction);
        // If input is already present, a quick update after 1 is scheduled.
        if (hasPowerSource(world, x, y, z, direction)) {
            world.scheduleBlockUpdate(x, y, z, id, 1);
        }
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        world.notifyNeighborBlocks(x + 1, y, z, id);
        world.notifyNeighborBlocks(x - 1, y, z, id);
        world.notifyNeighborBlocks(x, y, z + 1, id);
        world.notifyNeighborBlocks(x, y, z - 1, id);
        world.notifyNeighborBlocks(x, y - 1, z, id);
        world.notifyNeighborBlocks(x, y + 1, z, id);
    }

    @Override
    public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int metadata) {
        // Only the powered variant notifies neighbours, since the unpowered one gives no power.
        if (powered) {
            world.notifyNeighborBlocks(x + 1, y, z, id);
            world.notifyNeighborBlocks(x - 1, y, z, id);
            world.notifyNeighborBlocks(x, y, z + 1, id);
            world.notifyNeighborBlocks(x, y, z - 1, id);
            world.notifyNeighborBlocks(x, y - 1, z, id);
            world.notifyNeighborBlocks(x, y + 1, z, id);
        }

        super.onBlockDestroyedByPlayer(world, x, y, z, metadata);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public int idDropped(int metadata, Random random, int fortune) {
        // Both variants drop and pick as Item.redstoneRepeater.
        return Item.redstoneRepeater.itemId;
    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
        if (!powered) {
            return;
        }
        int metaData = world.getBlockMetadata(x, y, z);
        int direction = getDirection(metaData);
        // Each coordinate gets jitter of up to ±0.1 around (0.5, 0.4, 0.5) in the block.
        double spawnX = x + 0.5F + (random.nextFloat() - 0.5F) * 0.2;
        double spawnY = y + 0.4F + (random.nextFloat() - 0.5F) * 0.2;
        double spawnZ = z + 0.5F + (random.nextFloat() - 0.5F) * 0.2;
        double offsetX = 0.0D;
        double offsetZ = 0.0D;

        // Half the time the particle sits 0.3125 along one end of the facing; otherwise it uses
        // offsets[delay] with a sign set by the facing. Example: facing 1 with delay 0 gives
        // offsetX 0.0625.
        if (random.nextInt(2) == 0) {
            switch (direction) {
                case 0:
                    offsetZ = -0.3125;
                    break;
                case 1:
                    offsetX = 0.3125;
                    break;
                case 2:
                    offsetZ = 0.3125;
                    break;
                case 3:
                    offsetX = -0.3125;
                    break;
            }
        } else {
            int delay = (metaData & 12) >> 2;
            switch (direction) {
                case 0:
                    offsetZ = offsets[delay];
                    break;
                case 1:
                    offsetX = -offsets[delay];
                    break;
                case 2:
                    offsetZ = -offsets[delay];
                    break;
                case 3:
                    offsetX = offsets[delay];
                    break;
            }
        }

        world.spawnParticleAt(particleName, spawnX + offsetX, spawnY, spawnZ + offsetZ, 0.0D, 0.0D, 0.0D);
    }

    @Override
    public int idPicked(World world, int x, int y, int z) {
        return Item.redstoneRepeater.itemId;
    }

    public static boolean isRedstoneWire(int blockId) {
        // Returns true only for the RepeaterOnBlock and RepeaterOffBlock ids.
        return blockId == Block.RepeaterOnBlock.id
                || blockId == Block.RepeaterOffBlock.id;
    }

    public boolean hasConflictingNeighbor(World world, int x, int y, int z, int meta) {
        int direction = getDirection(meta);
        // The block behind is found by subtracting the Direction offsets for this facing. A
        // conflict means that block has one of those ids and its facing differs.
        if (isRedstoneWire(world.getBlockId(x - Direction.offsetX[direction],
                y, z - Direction.offsetZ[direction]))) {
            return getDirection(world.getBlockMetadata(x - Direction.offsetX[direction],
                    y, z - Direction.offsetZ[direction])) != direction;
        } else {
            return false;
        }
    }
    
    static {
        // XOR-decodes the particle name
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int limit = length;
        char[] buffer = chars;
        boolean decode = length == 1;

        while (true) {
            if (decode) {
                char[] target = buffer;
                int pos = index;
                while (true) {
                    char c = target[pos];
                    int key;
                    switch (index % 5) {
                        case 0:
                            key = 85;
                            break;
                        case 1:
                            key = 107;
                            break;
                        case 2:
                            key = 87;
                            break;
                        case 3:
                            key = 95;
                            break;
                        default:
                            key = 67;
                            break;
                    }
                    target[pos] = (char) (c ^ key);
                    index++;
                    if (limit != 0) {
                        break;
                    }
                    target = buffer;
                    pos = limit;
                }
                decode = false;
                continue;
            }
            if (limit <= index) {
                break;
            }
            decode = true;
        }

        // The string is interned and later passed to spawnParticleAt by randomDisplayTick.
        particleName = (new String(buffer)).intern();
        // Both tables are set in this static initializer, before any instance can index them.
        offsets = new double[]{-0.0625, 0.0625, 0.1875, 0.3125};
        powerLevels = new int[]{1, 2, 3, 4};
    }
}
