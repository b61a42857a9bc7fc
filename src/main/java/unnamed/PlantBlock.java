package unnamed;

import java.util.Random;

public class PlantBlock extends Block {


	public PlantBlock(int id, int texture) {
		super(id, texture, Material.GLASS_PROPS);
		this.setMaterial(CreativeTab.GRASS);
	}

	@Override
	public int getTextureFromSide(int side) {
		int texture = side;
		if (!Block.enabled) {
			// With Block.enabled false, sides 1 and below use texture 4 and all others use
			// lightValue.
			if(texture <= 0x01){
				return 4;
			}
			texture = this.lightValue;
		}

		return texture;
	}

	@Override
	public int quantityDropped(Random random) {
		// Together with getItemDropped, a break yields three wheat seeds.
		return 3;
	}

	@Override
	public int idDropped(int meta, Random random, int fortune) {
		return Item.WHEAT_SEEDS.id;
	}

}
