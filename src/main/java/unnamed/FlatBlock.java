package unnamed;

import java.util.Random;

public class FlatBlock extends Block {
    public FlatBlock(int id, int lightValue) {
        super(id, lightValue, BlockProperties.PLANT_PROPS);
        setMaterial(SoundGroup.GRAVEL);
    }

    @Override
    public int getDropItem(int meta, Random random, int fortuneLevel) {
        return Items.clay.id;
    }

    @Override
    public int getDropCount(Random random) {
        return 4;
    }
}
