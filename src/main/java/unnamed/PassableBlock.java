package unnamed;

import java.util.Random;

public class PassableBlock extends BaseBlock {

	public PassableBlock(int id, int textureIndex, BlockProperties props, boolean supporting) {
		super(id, textureIndex, props, supporting);
		setMaterial(SoundGroup.PASSABLE);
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
