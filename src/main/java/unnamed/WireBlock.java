package unnamed;

import java.util.Random;

public class WireBlock extends Block {

	protected WireBlock(int id) {
		super(id, Material.WOOD);
		this.lightValue = 26;
	}

	/**
	 * Returns the value for the given side. Top and bottom get one less, the
	 * side picked from which horizontal neighbours are opaque gets one more,
	 * all other sides get the base value.
	 */
	@Override
	public int getBlockTexture(BlockAccess world, int x, int y, int z, int side) {

		if (side == 1) {
			return lightValue-1;
		}else if (side == 0) {
			return lightValue-1;
		}else {

			int idn = world.getBlockId(x, y, z-1);
			int idp = world.getBlockId(x, y, z+1);
			int idnx = world.getBlockId(x-1, y, z);
			int idpx = world.getBlockId(x+1, y, z);
			int meta = 3;

			if (Block.FULL_CUBE[idn]) {
				if (!Block.FULL_CUBE[idp]){
					meta =3;
				}

			}

			if (Block.FULL_CUBE[idp]){
				if (!Block.FULL_CUBE[idn]){
					meta =2;
				}

			}

			if (Block.FULL_CUBE[idnx]){
				if (!Block.FULL_CUBE[idpx]){
					meta =5;
				}

			}

			if (Block.FULL_CUBE[idpx]){
				if (!Block.FULL_CUBE[idnx]){
					meta =4;
				}

			}

			if (side != meta) {
				return lightValue;
			}
			return lightValue + 1;
		}

	}

	/**
	 * Returns the value for the given side without looking at the neighbours.
	 */
	@Override
	public int getTextureFromSide(int side) {

		if (side == 1) {
			return lightValue-1;
		}else if(side == 0){
			return lightValue-1;
		}
		else if (side == 3) {
			return lightValue+1;  
		}

		return lightValue;
	}

	/**
	 * Returns if this block can be placed exactly at the given location.
	 */
	@Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z) {
		return true;
	}

	/**
	 * Sets the block at this position to 0.
	 */
	@Override
	public void updateTick(World world, int x, int y, int z, Random random) {
		world.setBlockIdAndNotify(x, y, z, 0);
	}


}
