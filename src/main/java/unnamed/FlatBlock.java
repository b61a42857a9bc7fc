package unnamed;

import java.util.Random;

public class FlatBlock extends Block {
    public FlatBlock(int id, int lightValue) {
        super(id, lightValue, Material.PLANT_PROPS);
        setMaterial(CreativeTab.GRAVEL);
    }

    @Override
    public int idDropped(int meta, Random random, int fortuneLevel) {
        return Item.clay.id;
    }

    @Override
    public int quantityDropped(Random random) {
        return 4;
    }
}
