/*
 * Defines a randomly ticking ground block. On the server it reverts to dirt when the space above
 * is dark and opaque; otherwise, given enough light, it converts nearby dirt into itself. Side
 * textures change when a liquid sits above, the client now and then spawns a particle above the
 * top face, and drops are whatever dirt would drop.
 */
package unnamed;

import java.util.Random;

public class FungalSoilBlock extends Block {

    private static final String particleName;

    static {
        particleName = "".intern();
    }

    protected FungalSoilBlock(int blockId) {
        super(blockId, Material.GRASS);
        lightValue = 12 + 65;
        setTickRandomly(true);
        setSoundGroup(CreativeTab.BUILDING);
    }

    @Override
    public int getTexture(int side, int meta) {
        if (side == 1) {
            return 78;
        }
        if (side == 0) {
            return 2;
        }
        return 77;
    }

    @Override
    public int getBlockTexture(BlockAccess blockAccess, int x, int y, int z, int side) {
        if (side == 1) {
            return 78;
        }
        if (side == 0) {
            return 2;
        }
        Material material = blockAccess.getTileState(x, y + 1, z);
        if (material == Material.LAVA || material == Material.WATER) {
            return 68;
        }
        return 77;
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        boolean enabled = Block.enabled;
        // The value read here is false for the rest of the method, so the later enabled tests
        // never change the outcome and the loop always makes exactly four attempts.
        if (enabled || world.clientSide) {
            return;
        }
        // too dark and covered by an opaque block: revert to soil
        if (world.getLightValue(x, y + 1, z) < 4 && LIGHT_OPACITY[world.getBlockId(x, y + 1, z)] > 2) {
            world.setBlockIdAndNotify(x, y, z, DirtBlock.id);
            return;
        }
        // Light from 4 to 8 keeps the block but stops it spreading.
        if (world.getLightValue(x, y + 1, z) < 9) {
            return;
        }
        int attempt = 0;
        while (attempt < 4) {
            // Targets lie within one block in X and Z and from three below to one above:
            // nextInt(5) - 3 gives -3 to 1.
            int tx = x + random.nextInt(3) - 1;
            int ty = y + random.nextInt(5) - 3;
            int tz = z + random.nextInt(3) - 1;
            int aboveId = world.getBlockId(tx, ty + 1, tz);
            if (!enabled) {
                if (world.getBlockId(tx, ty, tz) == DirtBlock.id) {
                    int level = world.getLightValue(tx, ty + 1, tz);
                    if (!enabled && level >= 4) {
                        // level is reused here: it now holds the light opacity of the block above
                        // the target, and a value of 2 or less allows conversion.
                        level = LIGHT_OPACITY[aboveId];
                        if (enabled || level <= 2) {
                            world.setBlockIdAndNotify(tx, ty, tz, id);
                        }
                    }
                }
                attempt++;
            }
            if (enabled) {
                return;
            }
        }
    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
        super.randomDisplayTick(world, x, y, z, random);
        if (random.nextInt(10) == 0) {
            world.spawnParticleAt(particleName,
                    (float) x + random.nextFloat(),
                    (float) y + 1.1F,
                    (float) z + random.nextFloat(),
                    0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public int idDropped(int meta, Random random, int bonus) {
        return DirtBlock.idDropped(0, random, bonus);
    }
}
