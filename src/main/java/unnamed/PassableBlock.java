/*
 * Defines a block that yields nothing from quantityDropped, reports itself as neither opaque nor a
 * normal cube, renders in pass 0 and permits silk harvesting.
 */
package unnamed;

import java.util.Random;

public class PassableBlock extends BreakableBlock {

	public PassableBlock(int id, int textureIndex, Material props, boolean supporting) {
		super(id, textureIndex, props, supporting);
		setSoundGroup(CreativeTab.BUILDING);
	}

	@Override
	public int quantityDropped(Random random) {
		return 0;
	}

	@Override
	public int getRenderBlockPass() {
		return 0;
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
	protected boolean canSilkHarvest() {
		return true;
	}
	
}
