/*
 * A rock-material block whose tile entity is a TileEntityMobSpawner; breaking it drops no item,
 * only experience, and it is not treated as an opaque cube.
 */
package unnamed;

import java.util.Random;

public class PlantBlock2 extends BlockWithTileEntity {

    protected PlantBlock2(int blockId, int textureIndex) {
        super(blockId, textureIndex, Material.ROCK);
    }

    @Override
    public TileEntity createTileEntity(World world) {
        return new TileEntityMobSpawner();
    }

    @Override
    public int idDropped(int meta, Random random, int bonus) {
        return 0;
    }

    @Override
    public int quantityDropped(Random random) {
        return 0;
    }

    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance, int bonus) {
        super.dropBlockAsItemWithChance(world, x, y, z, meta, chance, bonus);
        // Experience is 15 plus two rolls of 0 to 14, so 15 to 43.
        int amount = 15 + world.random.nextInt(15) + world.random.nextInt(15);
        dropXpOnBlockBreak(world, x, y, z, amount);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public int idPicked(World world, int x, int y, int z) {
        return 0;
    }
}
