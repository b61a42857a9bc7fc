/*
 * A vine-material block whose metadata picks its texture, tint and creative variants; it drops
 * seeds by chance, and on the server drops a TallGrassBlock stack carrying its metadata when
 * harvested with shears.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class PlateBlock extends BushBlock {

    protected PlateBlock(int blockId, int textureIndex) {
        super(blockId, textureIndex, Material.VINE);
        // Bounds span 0.1 to 0.9 horizontally and 0 to 0.8 in height.
        float f = 0.4F;
        setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.8F, 0.5F + f);
    }

    @Override
    public int getTexture(int side, int meta) {
        // Metadata 1 and any unlisted value use offset 0 from lightValue, 2 uses 17 and 0 uses 16.
        if (meta == 1) {
            return lightValue + 0;
        }
        if (meta == 2) {
            return lightValue + 16 + 1;
        }
        if (meta == 0) {
            return lightValue + 16 + 0;
        }
        return lightValue + 0;
    }

    @Override
    public int getRenderType() {
        return ColorMap.getColor(0.5D, 1.0D);
    }

    @Override
    public int getRenderColor(int meta) {
        // 16777215 is 0xFFFFFF, plain white, so metadata 0 is left untinted.
        if (meta == 0) {
            return 16777215;
        }
        return ColorTable.getWaterTint();
    }

    @Override
    public int colorMultiplier(BlockAccess blockAccess, int x, int y, int z) {
        if (blockAccess.getBlockData(x, y, z) == 0) {
            return 16777215;
        }
        return blockAccess.getBiome(x, z).getBiomeGrassColor();
    }

    @Override
    public int idDropped(int meta, Random random, int bonus) {
        if (random.nextInt(8) == 0) {
            return Item.seeds.itemId;
        }
        return -1;
    }

    @Override
    public int quantityDroppedWithBonus(int bonus, Random random) {
        // Yields 1 to 2*bonus+1, e.g. 1 to 5 at bonus 2 and always 1 at bonus 0; a negative bonus
        // makes nextInt throw.
        return 1 + random.nextInt(bonus * 2 + 1);
    }

    @Override
    public void harvestBlock(World world, Player entityplayer, int x, int y, int z, int meta) {
        boolean enabled = Block.enabled;
        if (!world.clientSide) {
            ItemStack itemstack = entityplayer.getCurrentEquippedItem();
            if (!enabled) {
                if (itemstack == null) {
                    super.harvestBlock(world, entityplayer, x, y, z, meta);
                    return;
                }
                itemstack = entityplayer.getCurrentEquippedItem();
            }
            // Only shears bypass the normal drops: the block is counted as mined and the
            // TallGrassBlock stack is dropped instead.
            if (itemstack.itemId != Item.shears.itemId) {
                super.harvestBlock(world, entityplayer, x, y, z, meta);
                return;
            }
            entityplayer.addStat(StatList.blocksMined[id], 1);
            dropItemStack(world, x, y, z, new ItemStack(TallGrassBlock, 1, meta));
            if (!enabled) {
                return;
            }
        }
        super.harvestBlock(world, entityplayer, x, y, z, meta);
    }

    @Override
    public int getDamageValue(World world, int x, int y, int z) {
        return world.getBlockMetadata(x, y, z);
    }

    @Override
    public void getSubBlocks(int itemId, CreativeTab group, List list) {
        // Lists metadata 1 and 2 only; metadata 0 gets no creative entry.
        for (int j = 1; j < 3; j++) {
            list.add(new ItemStack(itemId, 1, j));
        }
    }
}
