/*
 * Declares a clay-material block that always yields four clay items, whatever metadata or fortune
 * level is passed in.
 */
package unnamed;

import java.util.Random;

public class FlatBlock extends Block {
    public FlatBlock(int id, int lightValue) {
        super(id, lightValue, Material.CLAY);
        setSoundGroup(CreativeTab.BUILDING);
    }

    @Override
    public int idDropped(int meta, Random random, int fortuneLevel) {
        return Item.clay.itemId;
    }

    @Override
    public int quantityDropped(Random random) {
        return 4;
    }
}
