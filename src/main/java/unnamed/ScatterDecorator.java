/*
 * Selects mossy cobblestone with 40% probability on each call and plain cobblestone otherwise; the
 * coordinates and flag do not affect the choice.
 */
package unnamed;

import java.util.Random;

class ScatterDecorator
extends BlockSelector {
    ScatterDecorator() {
    }

    @Override
    public void selectBlocks(Random random, int x, int y, int z, boolean flag) {
        if (random.nextFloat() < 0.4f) {
            this.selectedBlockId = Block.MossyCobblestoneBlock.id;
            if (!Block.enabled) return;
        }
        this.selectedBlockId = Block.CobblestoneBlock.id;
    }
}
