package unnamed;

import java.util.Random;

public class PassableBlock extends BreakableBlock {

	public PassableBlock(int id, int textureIndex, Material props, boolean supporting) {
		super(id, textureIndex, props, supporting);
		setMaterial(CreativeTab.PASSABLE);
	}

	@Override
	public int getItemCount(Random random) {
		return 0;
	}

	@Override
	public int getQuantityDropped() {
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
	protected boolean canPlaceOnAnySurface() {
		return true;
	}
	
}
