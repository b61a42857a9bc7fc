/*
 * Wood-material block that picks its texture from the side index and drops books when it is
 * broken.
 */
package unnamed;

import java.util.Random;

public class PlantBlock extends Block {


	public PlantBlock(int id, int texture) {
		super(id, texture, Material.WOOD);
		this.setSoundGroup(CreativeTab.BUILDING);
	}

	@Override
	public int getTextureFromSide(int side) {
		int texture = side;
		if (!Block.enabled) {
			// With Block.enabled false, sides 0 and 1 and any negative index get texture 4, and
			// every other side gets the block's lightValue.
			if(texture <= 0x01){
				return 4;
			}
			texture = this.lightValue;
		}

		return texture;
	}

	@Override
	public int quantityDropped(Random random) {
		// Together with idDropped, a break yields three books.
		return 3;
	}

	@Override
	public int idDropped(int meta, Random random, int fortune) {
		return Item.book.itemId;
	}

}
