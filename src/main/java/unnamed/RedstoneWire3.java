/*
 * Defines a small block with no collision box that attaches to a horizontal neighbour or to the
 * block below, and records the choice in metadata. Values 1 to 4 mean the x-1, x+1, z-1 and z+1
 * neighbour, and 5 means the block below. onBlockPlaced picks the facing from the clicked side,
 * and onBlockAdded and updateTick fill in a missing facing. onNeighborBlockChange drops the block
 * as an item once its support is gone. The same metadata shapes the ray-trace bounds and sets
 * where randomDisplayTick spawns its particle pair.
 */
package unnamed;

import java.util.Random;

public class RedstoneWire3 extends Block {
    public RedstoneWire3(int id, int lightValue) {
        super(id, lightValue, Material.CIRCUITS);
        // Random ticks let updateTick retry a facing for blocks left at metadata 0.
        setTickRandomly(true);
        setSoundGroup(CreativeTab.DECORATION);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
        return null;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public int getRenderType() {
        return 2;
    }

    /**
     * Every floor check goes through this method, so placement, facing 5 and survival all accept
     * the same supports.
     */
    private boolean canSurviveOn(World world, int x, int y, int z) {
        if (world.isSolidBlock(x, y, z)) {
            return true;
        }
        // a few non-cube blocks can still carry this block on top
        int blockId = world.getBlockId(x, y, z);
        return blockId == Block.FenceBlock.id
            || blockId == Block.NetherFenceBlock.id
            || blockId == Block.GlassBlock.id
            || blockId == Block.GlassPaneBlock.id;
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        // Placement needs at least one horizontal neighbour passing world.canPlaceBlock or a floor
        // passing canSurviveOn; the order of the checks does not change the answer.
        if (world.canPlaceBlock(x - 1, y, z, true)) {
            return true;
        } else if (world.canPlaceBlock(x + 1, y, z, true)) {
            return true;
        } else if (world.canPlaceBlock(x, y, z - 1, true)) {
            return true;
        } else if (world.canPlaceBlock(x, y, z + 1, true)) {
            return true;
        } else if (canSurviveOn(world, x, y - 1, z)) {
            return true;
        }
        return false;
    }

    @Override
    public int onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
        // Only the clicked side's support is tested. Side 1 checks the floor (meta 5), and sides 2
        // to 5 check z+1, z-1, x+1 and x-1 in turn, so side 2 with a solid z+1 block gives meta 4.
        // Side 0 or a failed check returns meta unchanged.
        int resultMeta = meta;
        if (side == 1 && canSurviveOn(world, x, y - 1, z)) {
            resultMeta = 5;
        }
        if (side == 2 && world.canPlaceBlock(x, y, z + 1, true)) {
            resultMeta = 4;
        }
        if (side == 3 && world.canPlaceBlock(x, y, z - 1, true)) {
            resultMeta = 3;
        }
        if (side == 4 && world.canPlaceBlock(x + 1, y, z, true)) {
            resultMeta = 2;
        }
        if (side == 5 && world.canPlaceBlock(x - 1, y, z, true)) {
            resultMeta = 1;
        }
        return resultMeta;
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        super.updateTick(world, x, y, z, random);
        // Metadata 0 means no support was found when the block was added; each random tick
        // retries, and the retry may also remove the block.
        if (world.getBlockMetadata(x, y, z) == 0) {
            onBlockAdded(world, x, y, z);
        }
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        int meta = world.getBlockMetadata(x, y, z);
        // Preference order is x-1, x+1, z-1, z+1, then the floor; with supports at both x+1 and
        // below, meta becomes 2.
        if (meta == 0) {
            // no facing yet: attach to the first solid neighbour
            if (world.canPlaceBlock(x - 1, y, z, true)) {
                world.setBlockMetadataWithNotify(x, y, z, 1);
            } else if (world.canPlaceBlock(x + 1, y, z, true)) {
                world.setBlockMetadataWithNotify(x, y, z, 2);
            } else if (world.canPlaceBlock(x, y, z - 1, true)) {
                world.setBlockMetadataWithNotify(x, y, z, 3);
            } else if (world.canPlaceBlock(x, y, z + 1, true)) {
                world.setBlockMetadataWithNotify(x, y, z, 4);
            } else if (canSurviveOn(world, x, y - 1, z)) {
                world.setBlockMetadataWithNotify(x, y, z, 5);
            }
        }
        // Runs even when a facing already exists, removing the block if nothing at all can hold
        // it.
        checkSupport(world, x, y, z);
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int oldState) {
        // The block must first survive the general check; only then is the one support named by
        // its metadata tested.
        if (checkSupport(world, x, y, z)) {
            int meta = world.getBlockMetadata(x, y, z);
            boolean isUnsupported = false;
            // Each test pairs a support with the metadata that depends on it, so losing an
            // unrelated neighbour never drops the block, and meta 0 matches none.
            if (!world.canPlaceBlock(x - 1, y, z, true) && meta == 1) {
                isUnsupported = true;
            }
            if (!world.canPlaceBlock(x + 1, y, z, true) && meta == 2) {
                isUnsupported = true;
            }
            if (!world.canPlaceBlock(x, y, z - 1, true) && meta == 3) {
                isUnsupported = true;
            }
            if (!world.canPlaceBlock(x, y, z + 1, true) && meta == 4) {
                isUnsupported = true;
            }
            if (!canSurviveOn(world, x, y - 1, z) && meta == 5) {
                isUnsupported = true;
            }
            if (isUnsupported) {
                dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
                world.setBlockIdAndNotify(x, y, z, 0);
            }
        }
    }

    private boolean checkSupport(World world, int x, int y, int z) {
        if (!canPlaceBlockAt(world, x, y, z)) {
            // The id check avoids dropping an item for a cell that already holds a different
            // block.
            if (world.getBlockId(x, y, z) == id) {
                dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
                world.setBlockIdAndNotify(x, y, z, 0);
            }
            return false;
        }
        return true;
    }

    @Override
    public PathTarget collisionRayTrace(World world, int x, int y, int z, PathPoint start, PathPoint end) {
        // & 7 keeps the low three bits, so values 0 and 5 to 7 all take the floor shape.
        int meta = world.getBlockMetadata(x, y, z) & 7;
        // b is half the width: wall shapes are 0.3 wide, reach 0.3 out from the support and span
        // heights 0.2 to 0.8, while the floor shape is 0.2 wide and 0.6 tall.
        float b = 0.15F;
        if (meta == 1) {
            setBlockBounds(0.0F, 0.2F, 0.5F - b, b * 2.0F, 0.8F, 0.5F + b);
        } else if (meta == 2) {
            setBlockBounds(1.0F - b * 2.0F, 0.2F, 0.5F - b, 1.0F, 0.8F, 0.5F + b);
        } else if (meta == 3) {
            setBlockBounds(0.5F - b, 0.2F, 0.0F, 0.5F + b, 0.8F, b * 2.0F);
        } else if (meta == 4) {
            setBlockBounds(0.5F - b, 0.2F, 1.0F - b * 2.0F, 0.5F + b, 0.8F, 1.0F);
        } else {
            b = 0.1F;
            setBlockBounds(0.5F - b, 0.0F, 0.5F - b, 0.5F + b, 0.6F, 0.5F + b);
        }
        return super.collisionRayTrace(world, x, y, z, start, end);
    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
        boolean debug = Block.enabled;
        int meta = world.getBlockMetadata(x, y, z);
        // Particles start at the centre, 0.7 up; wall cases shift 0.27 toward the support and 0.22
        // higher.
        double originX = x + 0.5F;
        double originY = y + 0.7F;
        double originZ = z + 0.5F;
        double v1 = 0.2199999988079071D;
        double v2 = 0.27000001072883606D;
        int lastMeta = 1;
        // With Block.enabled false, metas 1 to 3 return early, meta 4 takes the z+1 offset and any
        // other value spawns at the centre point.
        if (!debug) {
            if (meta == 1) {
                world.spawnParticleAt(__LINE__[1], originX - v2, originY + v1, originZ, 0.0D, 0.0D, 0.0D);
                world.spawnParticleAt(__LINE__[0], originX - v2, originY + v1, originZ, 0.0D, 0.0D, 0.0D);
                return;
            }
            if (meta == 2) {
                world.spawnParticleAt(__LINE__[1], originX + v2, originY + v1, originZ, 0.0D, 0.0D, 0.0D);
                world.spawnParticleAt(__LINE__[0], originX + v2, originY + v1, originZ, 0.0D, 0.0D, 0.0D);
                return;
            }
            if (meta == 3) {
                world.spawnParticleAt(__LINE__[1], originX, originY + v1, originZ - v2, 0.0D, 0.0D, 0.0D);
                world.spawnParticleAt(__LINE__[0], originX, originY + v1, originZ - v2, 0.0D, 0.0D, 0.0D);
                return;
            }
            lastMeta = 4;
        }
        if (meta == lastMeta) {
            world.spawnParticleAt(__LINE__[1], originX, originY + v1, originZ + v2, 0.0D, 0.0D, 0.0D);
            world.spawnParticleAt(__LINE__[0], originX, originY + v1, originZ + v2, 0.0D, 0.0D, 0.0D);
            if (!debug) {
                return;
            }
        }
        world.spawnParticleAt(__LINE__[1], originX, originY, originZ, 0.0D, 0.0D, 0.0D);
        world.spawnParticleAt(__LINE__[0], originX, originY, originZ, 0.0D, 0.0D, 0.0D);
    }

    private static final String[] __LINE__ = new String[]{"", ""};
}
